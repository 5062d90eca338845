/*
 * Handles incoming data messages by reading the notification payload string from the bundle,
 * recording the arrival time, and dispatching the payload tagged with the channel name GCM.
 */
package com.facebook.lite;

import X.DataMessagingService;
import X.PushPrefs;
import X.OtherChannelPush;

import android.os.Bundle;

public class GcmListenerService extends DataMessagingService {
    @Override
    public final void onDataMessage(Bundle bundle) {
        // A null bundle, or a missing or empty payload, returns here before any timestamp is
        // written.
        if (bundle == null) {
            return;
        }
        final String string = bundle.getString("notification");
        if (string == null || string.isEmpty()) {
            return;
        }
        PushPrefs.putLong("push_received_timestamp", System.currentTimeMillis());
        OtherChannelPush.dispatch(this, string, "GCM");
    }
}
