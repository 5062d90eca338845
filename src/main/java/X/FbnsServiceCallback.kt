package X

import com.facebook.rti.pushv2.service.FbnsServiceDelegateV2

/**
 * Runs when a notification could not be delivered in time: logs it under the given reason code.
 */
class FbnsServiceCallback(private val delegate: FbnsServiceDelegateV2, private val reasonCode: Int) : Runnable {
    override fun run() {
        FbnsServiceDelegateV2.fbnsAnalyticsLogger.log(
            "delivery_expired",
            "code_$reasonCode",
            delegate.applicationContext.packageName,
            HashMap(),
            FbnsServiceDelegateV2.running.get()
        )
    }
}
