package X;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Logs how the app's notifications are set up on this device: whether the user allows them and
 * how many channels the app has.
 */
public final class NotificationSetupTask implements Runnable {
    private final Context context;

    public NotificationSetupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_notification_setup");
        if (Build.VERSION.SDK_INT >= 24) {
            event.addBoolean("notifications_enabled", manager.areNotificationsEnabled());
        }
        if (Build.VERSION.SDK_INT >= 26) {
            event.addLong("channels", manager.getNotificationChannels().size());
        }
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}
