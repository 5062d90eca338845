/*
 * Runs FbnsIntentService's handling in foreground mode. Because isForeground returns true, the
 * parent calls startForeground in onStartCommand and stopForeground after each handled intent.
 * onDestroy adds ServiceCleanup after the parent's own teardown.
 */
package com.facebook.lite;

import internal.ServiceCleanup;

import android.content.Context;

public class FbnsForegroundService extends FbnsIntentService {
    public FbnsForegroundService() {
        super("FbnsForegroundService");
    }

    public FbnsForegroundService(Context context) {
        super("FbnsForegroundService", context);
    }

    @Override
    public final boolean isForeground() {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ServiceCleanup.clean(this);
    }
}
