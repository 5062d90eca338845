package internal;

import X.AppContextProvider;
import X.EncryptionTypes;
import X.NotificationDispatcher;
import X.ServiceLauncher;
import X.SystemTrayNotification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.lite.notification.messaging.ArmadilloNotificationForegroundService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a push to the notification pipeline, which shows it in the tray. The push data is the
 * JSON payload SystemTrayNotification reads; its "time" is when the server sent it, in seconds
 * since the epoch.
 */
public final class PushDispatcher {
    private PushDispatcher() {
    }

    /** The push's "time" in ms, or 0 when the data has none or is not JSON. */
    public static long parseTimestamp(String data) {
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        try {
            return new JSONObject(data).optLong("time", 0) * 1000;
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Empty or silent pushes show nothing; unreadable ones are reported. An encrypted message also
     * starts the service that shows the app checking for new messages.
     */
    public static void dispatch(PushPayload payload) {
        if (TextUtils.isEmpty(payload.payload) || payload.silent) {
            return;
        }
        SystemTrayNotification notification;
        try {
            notification = SystemTrayNotification.parse(payload.payload);
        } catch (JSONException e) {
            ErrorReporter.instance.reportException("PushDispatcher", e, (short) 0);
            return;
        }
        if (EncryptionTypes.ENCRYPTED.equals(notification.encryptionType)) {
            Context context = payload.context != null ? payload.context : AppContextProvider.getContext();
            ServiceLauncher.instance.startService(context,
                    new Intent(context, ArmadilloNotificationForegroundService.class));
        }
        NotificationDispatcher.dispatch(payload, notification);
    }
}
