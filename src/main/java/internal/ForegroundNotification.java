package internal;

import X.TrayNotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The low-priority notification a push service shows while it runs in the foreground.
 */
public final class ForegroundNotification {
    /** The one shared instance; callers create it once, under the class lock. */
    public static volatile ForegroundNotification instance;

    public final Notification notification;

    public ForegroundNotification(Context context, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            TrayNotifications.ensureChannel(manager, channelId);
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        this.notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(appName)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOngoing(true)
                .build();
    }
}
