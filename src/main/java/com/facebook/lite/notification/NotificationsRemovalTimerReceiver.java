/*
 * Cancels one tray notification when its removal timer fires, matching it by the int id and string
 * tag extras. A missing extra or a null NotificationManager is logged, and nothing is cancelled.
 */
package com.facebook.lite.notification;

import X.AppLog;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsRemovalTimerReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        if (!intent.hasExtra("notification_id")) {
            AppLog.logErrorFormat("NotificationsRemovalTimerReceiver", "'%s' not exist in intent", "notification_id");
            return;
        }
        // Presence was checked above, so the -1 default applies only if the extra is not an int.
        int intExtra = intent.getIntExtra("notification_id", -1);
        String stringExtra = intent.getStringExtra("notification_tag");
        if (stringExtra == null) {
            AppLog.logErrorFormat("NotificationsRemovalTimerReceiver", "'%s' not exist in intent", "notification_tag");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            AppLog.logError("NotificationsRemovalTimerReceiver", "Got null for NotificationManager - this could happen only for instant apps");
        } else {
            // The system removes the entry only when both the tag and the id match.
            notificationManager.cancel(stringExtra, intExtra);
        }
    }
}
