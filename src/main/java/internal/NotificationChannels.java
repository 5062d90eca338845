package internal;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether a notification can't be posted yet for want of a channel.
 */
public final class NotificationChannels {
    /** The tag notification channel setup logs under. */
    public static final String TAG = "NotificationChannels";

    private NotificationChannels() {
    }

    /** True from API 26 on while the default channel has not been created. */
    public static boolean isRequired() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        NotificationManager manager = (NotificationManager) AppContext.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null || manager.getNotificationChannel(NotificationDefaults.channelId) == null;
    }
}
