/*
 * Responds to an instance-ID token refresh by registering for push again with the application
 * context, optionally clearing the saved token first.
 */
package com.facebook.lite;

import X.PushContext;
import X.InstanceIdListenerService;
import X.ConfigSwitch;
import X.PushPrefs;
import X.PushRegistration;

public class GcmInstanceIDListenerService extends InstanceIdListenerService {
	@Override
	public final void onTokenRefresh() {
    	// The saved token is nulled only when switch 1085 is on; the registration call below runs
    	// either way.
    	if (ConfigSwitch.isOn(1085))
    		PushPrefs.putToken(null);
        PushRegistration.register(PushContext.applicationContext());
	}
}
