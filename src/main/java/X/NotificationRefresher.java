package X;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import common.NotificationsWidgetUpdater;
import common.UpdateReason;

import java.util.HashSet;
import java.util.Set;

/**
 * Brings the app's record of its tray notifications in line with the tray after one was removed:
 * entries no longer shown are forgotten, the message summary goes when no thread is left, and the
 * widget is redrawn.
 */
public final class NotificationRefresher {
    private NotificationRefresher() {
    }

    public static void refreshNotifications(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        Set<String> activeTags = new HashSet<>();
        for (StatusBarNotification active : manager.getActiveNotifications()) {
            if (active.getTag() != null && active.getId() == 0) {
                activeTags.add(active.getTag());
            }
        }
        for (String tag : TrayNotifications.stored(context).keySet()) {
            if (!activeTags.contains(tag)) {
                TrayNotifications.forget(context, tag);
            }
        }
        TrayNotifications.messageThreadTags.retainAll(activeTags);
        if (TrayNotifications.messageThreadTags.isEmpty()) {
            manager.cancel(TrayNotifications.SUMMARY_TAG, 0);
        }
        NotificationsWidgetUpdater.update(context, UpdateReason.NOTIFICATIONS_CHANGED);
    }
}
