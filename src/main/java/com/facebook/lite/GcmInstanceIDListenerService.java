package com.facebook.lite;

import X.CM;
import X.Cm;
import X.ConfigSwitch;
import X.PushPrefs;
import X.PushRegistration;

public class GcmInstanceIDListenerService extends Cm {
	@Override
	public final void a() {
    	// The null call runs only when this check passes; the following call always runs.
    	if (ConfigSwitch.isOn(1085))
    		PushPrefs.putToken(null);
        PushRegistration.register(CM.a());
	}
}
