package X

/**
 * Told how an attempt to connect the billing client ended.
 */
interface ConnectionFinishedListener {
    fun onConnectionFinished(result: BillingResult)
}
