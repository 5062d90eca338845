package X

import com.facebook.rti.pushv2.service.FbnsServiceDelegateV2

/**
 * Stops the service's network monitor, if one was started.
 */
class StopNetworkMonitoringTask(private val delegate: FbnsServiceDelegateV2) : Runnable {
    override fun run() {
        val monitor = try {
            FbnsServiceDelegateV2.networkMonitor
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        monitor.stop(delegate.applicationContext)
    }
}
