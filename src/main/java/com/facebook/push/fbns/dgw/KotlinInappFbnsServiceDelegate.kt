package com.facebook.push.fbns.dgw

import X.PushServiceHost
import com.facebook.rti.pushv2.service.FbnsServiceDelegateV2

/**
 * The push service as it runs inside this app, for this app alone. Gateway and token requests
 * are authenticated with the signed device id, not with JWTs.
 */
open class KotlinInappFbnsServiceDelegate(host: PushServiceHost) : FbnsServiceDelegateV2(host) {
    open val useJwtAuth: Boolean = false
    open val useGatewayJwtAuth: Boolean = false

    companion object {
        /** Lowest version code accepted per sender package; none is required of this app. */
        val minVersions: Map<String, Long> = emptyMap()
    }
}
