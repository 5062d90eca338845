package X;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.facebook.lite.notification.NotificationImageFetchWorker;
import com.facebook.lite.notification.NotificationsRemovalTimerReceiver;
import com.facebook.lite.notification.NotificationsSnoozeTimerReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows push notifications: the text at once, and the images through a fetch job that updates
 * the tray entry when they arrive. One that comes while the screen is off is shown again by
 * NotificationSchedulingReceiver once the screen is on. The payload's "snooze_time" and
 * "expiry_time" (seconds since the epoch, as its "time") set the alarms of
 * NotificationsSnoozeTimerReceiver, with the payload's "snooze_strategy", and of
 * NotificationsRemovalTimerReceiver.
 */
public final class NotificationPresenter {
    private NotificationPresenter() {
    }

    public static void display(NotificationParams params, SystemTrayNotification notification) {
        Context context = params.context != null ? params.context : AppContextProvider.getContext();
        TrayNotifications.showWithImages(null, null, params, notification);
        int trayId = notification.getTrayId().hashCode();
        if (screenOff(context)) {
            AppPrefs.putInt("next_screen_on_notification_id", trayId);
            AppPrefs.putString("next_screen_on_notification_payload", notification.originalJson);
            context.sendBroadcast(new Intent("com.facebook.lite.NOTIFICATION_SCHEDULING_RECEIVER")
                    .setPackage(context.getPackageName()).putExtra("fb-push-tray-id", trayId));
        }
        String strategy = notification.json.optString("snooze_strategy", null);
        if (strategy != null) {
            setAlarm(context, trayId, notification.json.optLong("snooze_time"),
                    new Intent(context, NotificationsSnoozeTimerReceiver.class).putExtra("fb-push-id", 0)
                            .putExtra("fb-push-tag", notification.tag)
                            .putExtra("original-json", notification.originalJson)
                            .putExtra("received-params", params.toJson().toString())
                            .putExtra("encryption-type", EncryptionTypes.toName(notification.encryptionType))
                            .putExtra("snooze-strategy", strategy));
        }
        if (notification.json.has("expiry_time")) {
            setAlarm(context, trayId, notification.json.optLong("expiry_time"),
                    new Intent(context, NotificationsRemovalTimerReceiver.class).putExtra("notification_id", 0)
                            .putExtra("notification_tag", notification.tag));
        }
        List<ImageRequest> requests = new ArrayList<>();
        String profilePicUrl = getProfilePicUrl(notification);
        if (profilePicUrl != null) {
            requests.add(new ImageRequest(profilePicUrl, ImageRequest.TYPE_PROFILE_PIC));
        }
        String richContentUrl = notification.richContentMap.get("rc_url");
        if (richContentUrl != null && !richContentUrl.isEmpty()) {
            requests.add(new ImageRequest(richContentUrl, ImageRequest.TYPE_RICH_CONTENT));
        }
        if (!requests.isEmpty()) {
            NotificationImageFetchWorker.scheduleImageFetch(context, params, notification, requests, 0L);
        }
    }

    /** Sends the broadcast at the time (seconds since the epoch); a later one to its receiver replaces it. */
    private static void setAlarm(Context context, int trayId, long time, Intent broadcast) {
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        if (alarms != null) {
            alarms.set(AlarmManager.RTC, time * 1000, PendingIntent.getBroadcast(context, trayId, broadcast,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /** Whether every display is off, as NotificationSchedulingReceiver tells it. */
    private static boolean screenOff(Context context) {
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        if (displayManager == null) {
            return false;
        }
        for (Display display : displayManager.getDisplays()) {
            if (display.getState() != Display.STATE_OFF) {
                return false;
            }
        }
        return true;
    }

    /** Null when the notification has no profile picture. */
    public static String getProfilePicUrl(SystemTrayNotification notification) {
        String url = notification.json.optString("profile_pic_url", "");
        return url.isEmpty() ? null : url;
    }

    /** label names the image in the log, such as "profile pic". */
    public static NotificationImageFetcher getImageFetcher(Context context, String label) {
        return new NotificationImageFetcher(context, label);
    }
}
