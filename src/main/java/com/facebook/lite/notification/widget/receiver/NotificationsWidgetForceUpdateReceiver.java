/*
 * Refreshes the widget with reason FORCE_UPDATE when it receives the force-update action, which
 * the provider's repeating alarm sends; any other action is ignored.
 */
package com.facebook.lite.notification.widget.receiver;

import common.NotificationsWidgetUpdater;
import common.UpdateReason;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsWidgetForceUpdateReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        if ("com.facebook.lite.notification.widget.ACTION_FORCE_UPDATE".equals(intent.getAction())) {
            NotificationsWidgetUpdater.update(context, UpdateReason.FORCE_UPDATE);
        }
    }
}
