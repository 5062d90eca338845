package X

import com.facebook.push.fbns.dgw.KotlinInappFbnsServiceDelegate

/**
 * Gives the gateway client its identity: the delegate whose context holds the device id store.
 */
class FbnsSecureClientIdProvider(val delegate: KotlinInappFbnsServiceDelegate)
