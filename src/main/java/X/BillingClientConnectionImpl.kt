package X

import com.android.billingclient.api.BillingClient

/**
 * The connection of a billing library client.
 */
class BillingClientConnectionImpl(@JvmField val client: BillingClient) : BillingClientConnection {
    override fun isReady(): Boolean = client.isReady
}
