package X

import com.android.billingclient.api.BillingClientStateListener

/**
 * Passes the billing library's connection events on. A lost service counts as a finished attempt
 * with SERVICE_DISCONNECTED, so nobody keeps waiting for a setup that won't come.
 */
class ConnectionListenerAdapter(private val listener: ConnectionFinishedListener) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) {
        listener.onConnectionFinished(BillingResult(result))
    }

    override fun onBillingServiceDisconnected() {
        listener.onConnectionFinished(BillingResult(ResultCode.SERVICE_DISCONNECTED.code, "Billing service disconnected"))
    }
}
