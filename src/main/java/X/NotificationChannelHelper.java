package X;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The web calls' notification channels: incoming calls ring on the in-calls channel, the ongoing
 * call shows quietly on the out-calls channel. Each is made once; the id is returned always.
 */
public final class NotificationChannelHelper {
    public static final String IN_CALLS_CHANNEL_ID = "com.facebook.lite.RtcInCallsChannelId";
    public static final String OUT_CALLS_CHANNEL_ID = "com.facebook.lite.RtcOutCallsChannelId";

    private NotificationChannelHelper() {
    }

    /** The incoming-call channel, high importance so the call can ring and show full screen. */
    public static String createChannel(String name, String description) {
        return create(IN_CALLS_CHANNEL_ID, name, description, NotificationManager.IMPORTANCE_HIGH);
    }

    public static String createOngoingChannel(String name) {
        return create(OUT_CALLS_CHANNEL_ID, name, null, NotificationManager.IMPORTANCE_LOW);
    }

    /** The channel under id, made once with the name, description and importance given. */
    public static String create(String id, String name, String description, int importance) {
        NotificationManager manager = Build.VERSION.SDK_INT < 26 ? null
                : AppContextProvider.getApplicationContext().getSystemService(NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(id) == null) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            manager.createNotificationChannel(channel);
        }
        return id;
    }
}
