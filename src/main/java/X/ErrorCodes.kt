package X

/**
 * The error codes logged for failed billing calls.
 */
object ErrorCodes {
    /** The flow's name and the result's code, e.g. "LOAD_DCPIAP_SERVICE_TIMEOUT". */
    @JvmStatic
    fun fromResult(result: BillingResult, flow: String): String = flow + "_" + result.resultCode().name
}
