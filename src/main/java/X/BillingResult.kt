package X

/**
 * The outcome of a billing call: the billing library's response code and debug message.
 */
class BillingResult(private val responseCode: Int, val debugMessage: String) {
    constructor(result: com.android.billingclient.api.BillingResult) : this(result.responseCode, result.debugMessage ?: "")

    fun responseCode(): Int = responseCode

    fun resultCode(): ResultCode = ResultCode.of(responseCode)

    override fun toString(): String = "BillingResult(${resultCode()}, $debugMessage)"
}
