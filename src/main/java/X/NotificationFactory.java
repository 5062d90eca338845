/*
 * Two paths: fromConfig and create with a context build an ongoing upload notification, on the
 * media_upload channel from API 26, whose tap opens the app's launch activity. create with an
 * event instead parses the push payload as JSON into a SystemTrayNotification through
 * NotificationParser and attaches the analytics event.
 */
package X;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Builds the app's ongoing notifications, such as the one shown while media uploads. Tapping one
 * opens the app. A null context means the application's.
 */
public final class NotificationFactory {
    public static final String UPLOAD_CHANNEL_ID = "media_upload";

    private NotificationFactory() {
    }

    public static Notification fromConfig(Context context, NotificationConfig config) {
        // A config parsed without title or body passes those texts through as null.
        return create(context, config.title, config.body);
    }

    public static Notification create(Context context, String title, String body) {
        if (context == null) {
            context = AppContextProvider.getContext();
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                // Runs on every call; the platform treats an existing channel id as an update of
                // its name and importance rules, so repeating it makes no second channel.
                manager.createNotificationChannel(new NotificationChannel(UPLOAD_CHANNEL_ID,
                        StringLocalizer.localize("Uploads"), NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, UPLOAD_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(title)
                .setContentText(body)
                .setOngoing(true);
        // Null when the package has no launcher activity; the notification then gets no tap
        // action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE fixes the intent's contents; from API 31 a pending intent must state
            // whether it is mutable.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    /**
     * The tray notification in the params' payload, with the event it was received with; null when
     * the payload is missing or not JSON.
     */
    public static SystemTrayNotification create(BasicAnalyticsEvent event, NotificationParams params) {
        if (params.payload == null) {
            return null;
        }
        try {
            // The payload is parsed inline, so one that is a JSON array or plain text throws
            // JSONException here and the catch returns null.
            SystemTrayNotification notification = NotificationParser.create(IntConstants.DEFAULT_ENCRYPTION,
                    params.payload, params.pushId, params.tag, new org.json.JSONObject(params.payload));
            notification.analyticsEvent = event;
            return notification;
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
