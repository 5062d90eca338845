package X;

import com.facebook.lite.notification.NotificationSchedulingReceiver;

/**
 * Once the app is in the foreground, the notification waiting for the screen to come on is no
 * longer needed: the user sees the app. Its pending state is cleared.
 */
public final class SchedulingBackgroundListener implements ForegroundListener {
    /** Made by each receiver instance; the receiver itself is not needed afterwards. */
    public SchedulingBackgroundListener(NotificationSchedulingReceiver receiver) {
    }

    @Override
    public void onForeground() {
        if (AppPrefs.getInt("next_screen_on_notification_id", 0) != 0) {
            AppPrefs.putInt("next_screen_on_notification_id", 0);
            AppPrefs.putString("next_screen_on_notification_payload", null);
        }
    }

    @Override
    public void onBackground() {
    }
}
