package X

/**
 * Maps a failed billing result to the error code logged for it (see ErrorCodes).
 */
object BillingErrorMapper {
    @JvmStatic
    fun map(result: BillingResult, flow: String): String = ErrorCodes.fromResult(result, flow)
}
