package X

/**
 * The billing response codes compared with BillingResult.responseCode().
 */
object BillingResponseCode {
    @JvmField
    val OK: Int = ResultCode.OK.code
}
