/*
 * Forwards a broadcast to NotificationActionHandler only when the intent is non-null and its
 * action matches the tested string exactly; any other broadcast is ignored.
 */
package com.facebook.lite.nativeRtc.receiver;

import X.NotificationActionHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means an intent with a null action simply fails the test.
        if (intent != null && "com.facebook.lite.rtc.NotificationAction".equals(intent.getAction())) {
            NotificationActionHandler.handle(context, intent);
        }
    }
}
