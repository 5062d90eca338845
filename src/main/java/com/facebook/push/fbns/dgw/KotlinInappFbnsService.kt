package com.facebook.push.fbns.dgw

import X.PushServiceBase
import X.PushServiceHost

/** The app's in-app push service: it runs a KotlinInappFbnsServiceDelegate. */
class KotlinInappFbnsService : PushServiceHost() {
    override fun createDelegate(): PushServiceBase = KotlinInappFbnsServiceDelegate(this)
}
