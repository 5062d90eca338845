/*
 * On an app-upgrade broadcast, matched ignoring case, passes the application context to
 * NotificationsWidgetUpgradeHandler; any other action is ignored.
 */
package com.facebook.lite.notification.widget.receiver;

import common.NotificationsWidgetUpgradeHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsWidgetAppUpgradeReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.MY_PACKAGE_REPLACED".equalsIgnoreCase(intent.getAction())) {
            NotificationsWidgetUpgradeHandler.onAppUpgraded(context.getApplicationContext());
        }
    }
}
