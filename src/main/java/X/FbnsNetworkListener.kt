package X

import com.facebook.rti.pushv2.service.FbnsServiceDelegateV2
import java.util.function.Consumer

/**
 * Tells the service's gateway client when a network comes or goes, so it reconnects at once.
 */
class FbnsNetworkListener(private val delegate: FbnsServiceDelegateV2) : Consumer<Boolean> {
    override fun accept(available: Boolean) {
        Logger.log("FbnsNetworkListener", "network available=$available for ${delegate.applicationContext.packageName}")
        FbnsServiceDelegateV2.dgwClient?.onNetworkChanged(available)
    }
}
