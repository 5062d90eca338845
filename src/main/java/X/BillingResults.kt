package X

/**
 * Shared billing results.
 */
object BillingResults {
    /** What a client that is already connected answers a connect with. */
    @JvmField
    val READY: BillingResult = BillingResult(ResultCode.OK.code, "Billing client ready")
}
