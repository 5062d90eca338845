package internal;

import X.TrayNotifications;

import android.app.NotificationManager;

/**
 * Sets up the app's default notification channel where the platform has channels (API 26 on).
 */
public final class NotificationChannelSetup {
    private NotificationChannelSetup() {
    }

    /** notificationManager is getSystemService's result; anything else is ignored. */
    public static void configure(Object notificationManager) {
        if (notificationManager instanceof NotificationManager) {
            TrayNotifications.ensureChannel((NotificationManager) notificationManager, NotificationDefaults.channelId);
        }
    }
}
