package X

import com.facebook.rti.pushv2.service.FbnsServiceDelegateV2
import java.util.function.Consumer

/**
 * Logs each change of the gateway connection's state with the service's analytics.
 */
class FbnsStateListener(private val delegate: FbnsServiceDelegateV2) : Consumer<String> {
    override fun accept(state: String) {
        FbnsServiceDelegateV2.fbnsAnalyticsLogger.log(
            "gateway",
            state,
            delegate.applicationContext.packageName,
            HashMap(),
            FbnsServiceDelegateV2.running.get()
        )
    }
}
