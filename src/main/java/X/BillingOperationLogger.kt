package X

/**
 * Logs billing client operations (such as "startConnection") as "dcp_iap_billing_operation"
 * events; the tag, when set, names the caller's flow.
 */
class BillingOperationLogger : PaymentsLogger("dcp_iap_billing_operation", "tag") {
    fun logStart(operation: String, tag: String?, productId: String?, params: Map<String, String>?) {
        logRequestStart(operation, tag, productId, params)
    }

    fun logSuccess(startMillis: Long?, operation: String, tag: String?, productId: String?, params: Map<String, String>?) {
        logRequestSuccess(startMillis, operation, tag, productId, params)
    }

    fun logFailure(
        errorCode: String, result: BillingResult, startMillis: Long?, operation: String, tag: String?,
        productId: String?, params: Map<String, String>?,
    ) {
        logRequestFailure(errorCode, result, startMillis, operation, tag, productId, params)
    }
}
