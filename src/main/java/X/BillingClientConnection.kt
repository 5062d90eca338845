package X

/**
 * A connection to the billing service.
 */
interface BillingClientConnection {
    fun isReady(): Boolean
}
