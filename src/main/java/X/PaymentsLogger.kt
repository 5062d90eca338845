/*
 * The three public methods differ only in the step they name and the optional values they pass to
 * log, which builds one event per call, adds each optional field only when it is non-null, and
 * emits it at once. Nothing is kept between calls, so a start and its success or failure are tied
 * together only by the caller passing the same name and the start time it noted.
 */
package X

/**
 * Logs the start, success and failure of billing requests as "dcp_iap_request" analytics events,
 * with the time taken since the start in ms when a start time is given.
 */
open class PaymentsLogger(
    private val eventName: String = "dcp_iap_request",
    private val typeKey: String = "product_type",
) {
    fun logRequestStart(name: String, productType: String?, productId: String?, params: Map<String, String>?) {
        log("start", name, productType, productId, params, null, null, null)
    }

    fun logRequestSuccess(
        startMillis: Long?, name: String, productType: String?, productId: String?, params: Map<String, String>?,
    ) {
        log("success", name, productType, productId, params, startMillis, null, null)
    }

    fun logRequestFailure(
        errorCode: String, result: BillingResult, startMillis: Long?, name: String, productType: String?,
        productId: String?, params: Map<String, String>?,
    ) {
        log("failure", name, productType, productId, params, startMillis, errorCode, result)
    }

    private fun log(
        step: String, name: String, productType: String?, productId: String?, params: Map<String, String>?,
        startMillis: Long?, errorCode: String?, result: BillingResult?,
    ) {
        val event: AnalyticsEvent = AnalyticsEventBuilder(eventName)
        event.addString("step", step)
        event.addString("name", name)
        productType?.let { event.addString(typeKey, it) }
        productId?.let { event.addString("product_id", it) }
        // duration_ms is wall-clock time elapsed since startMillis: a start at 1000 logged at 1250
        // records 250, so startMillis must come from System.currentTimeMillis too.
        startMillis?.let { event.addLong("duration_ms", System.currentTimeMillis() - it) }
        errorCode?.let { event.addString("error_code", it) }
        result?.let {
            event.addInt("response_code", it.responseCode())
            event.addString("debug_message", it.debugMessage)
        }
        // Caller params are added last, after the built-in fields, in the map's iteration order.
        params?.forEach { (key, value) -> event.addString(key, value) }
        AnalyticsEvent.log(event)
    }
}
