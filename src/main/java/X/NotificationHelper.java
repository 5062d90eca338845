package X;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts and removes the app's notifications through the system's NotificationManager.
 */
public class NotificationHelper {
    /** Null only where the system has no notification service (instant apps). */
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Makes sure the app's notification channels exist before a notification is acted on. */
    public static void prepare() {
        Context context = AppContextProvider.getContext();
        NotificationManager manager = context == null ? null : context.getSystemService(NotificationManager.class);
        if (manager != null) {
            TrayNotifications.ensureChannel(manager, TrayNotifications.CHANNEL_ID);
            TrayNotifications.ensureChannel(manager, TrayNotifications.MESSAGES_CHANNEL_ID);
        }
    }

    public void notify(String tag, int id, Notification notification) {
        if (notificationManager != null) {
            notificationManager.notify(tag, id, notification);
        }
    }
}
