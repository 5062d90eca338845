/*
 * Turns an app's ack of a notification id into a JSON message on the gateway's ack path, with this
 * app's package name.
 */
package X

import com.facebook.rti.pushv2.service.FbnsServiceDelegateV2
import org.json.JSONObject
import java.util.function.Consumer

/**
 * Confirms an app's ack of a notification to the gateway.
 */
class FbnsDeliveryCallback(private val delegate: FbnsServiceDelegateV2) : Consumer<String> {
    override fun accept(notificationId: String) {
        val payload = JSONObject()
            .put("notif_id", notificationId)
            .put("pkg_name", delegate.applicationContext.packageName)
        // A null shared client and a failed send both give non-true, and either is only logged.
        if (FbnsServiceDelegateV2.dgwClient?.send("/fbns_msg_ack", payload) != true) {
            Logger.warn("FbnsDeliveryCallback", "Ack of %s not sent: gateway not connected", notificationId)
        }
    }
}
