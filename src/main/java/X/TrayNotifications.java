/*
 * Builds each push notification from its payload and params, picks its channel, adds tap, dismiss
 * and button intents, then posts it and stores a JSON record in private preferences under the same
 * tag. Message notifications also add their tag to the shared messageThreadTags set and refresh
 * one group summary. Pending intents take request codes from TrayId.hashCode, or from tag-based
 * strings for payload buttons, so that posting the same tag again updates the earlier intents.
 * Records are read back with stored and removed with forget.
 */
package X;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.facebook.lite.R;
import com.facebook.lite.notification.NotificationLogObject;
import com.facebook.lite.notification.PushNotificationLogBroadcastReceiver;
import com.facebook.lite.notification.messaging.LikeMessageReceiver;
import com.facebook.lite.notification.messaging.MuteThreadActivity;
import com.facebook.lite.service.NotificationLoggingService;
import com.facebook.lite.service.NotificationQuickActionService;
import com.facebook.lite.service.SnoozeNotificationService;

import common.ThreadMutes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Posts the app's push notifications to the system tray, each under its tag with id 0, and keeps
 * a record of what it posted (tag to payload and params) so the notifications can be shown again
 * after a reboot and listed in the widget. Chat messages are grouped under a summary and carry Like
 * and Mute; those of a muted chat ("thread_key") are not shown.
 */
public final class TrayNotifications {
    public static final String CHANNEL_ID = "fblite_notifications";
    public static final String MESSAGES_CHANNEL_ID = "fblite_messages";
    public static final String SILENT_CHANNEL_ID = "fblite_silent";
    public static final String MESSAGE_GROUP = "fblite_message_threads";
    public static final String SUMMARY_TAG = "fblite_message_summary";
    public static final String DISMISS_ACTION = "com.facebook.lite.NOTIFICATION_DISMISS";
    private static final String STORE_NAME = "tray_notifications";
    /**
     * FLAG_UPDATE_CURRENT lets a later post with the same request code replace the extras of the
     * earlier pending intent.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    /** The tags of the message threads now in the tray. */
    public static final Set<String> messageThreadTags = ConcurrentHashMap.newKeySet();

    private TrayNotifications() {
    }

    public static boolean isActive(Context context, TrayId trayId) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return false;
        }
        for (StatusBarNotification active : manager.getActiveNotifications()) {
            // A TrayId with a null tag never matches, even when an active notification has no tag.
            if (active.getId() == trayId.id && trayId.tag != null && trayId.tag.equals(active.getTag())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the notification is not in the tray (never shown, dismissed or snoozed). */
    public static boolean isSuppressed(Context context, SystemTrayNotification notification) {
        return !isActive(context, notification.getTrayId());
    }

    public static boolean isLegacy(SystemTrayNotification notification) {
        return "legacy".equals(notification.json.optString("layout"));
    }

    /** Posts the notification with the images that are not null, and records it. */
    public static void showWithImages(Bitmap profilePic, Bitmap richContent, NotificationParams params,
            SystemTrayNotification notification) {
        // Without a context in the params, the app-wide context is used.
        Context context = params.context != null ? params.context : AppContextProvider.getContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            // With no notification manager, nothing is posted or recorded.
            return;
        }
        boolean message = NotificationTypes.MESSAGE.equals(notification.notificationType);
        // -1 marks a payload with no thread_key; such messages skip the mute check and get no Like
        // or Mute buttons.
        long threadKey = notification.json.optLong("thread_key", -1L);
        if (message && threadKey != -1L && ThreadMutes.isMuted(context, threadKey)) {
            return;
        }
        // A silent post always uses the silent channel. Otherwise the payload's channel_id wins,
        // falling back to the messages channel for messages and the general one for the rest.
        String channelId = params.silent ? SILENT_CHANNEL_ID
                : notification.json.optString("channel_id", message ? MESSAGES_CHANNEL_ID : CHANNEL_ID);
        Notification.Builder builder = builder(context, manager, channelId)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getMessage())
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(true)
                .setWhen(params.sentTime != 0 ? params.sentTime : params.receivedTime)
                .setContentIntent(contentIntent(context, notification))
                .setDeleteIntent(dismissIntent(context, params, notification, message));
        if (profilePic != null) {
            builder.setLargeIcon(profilePic);
        }
        // A rich image gets the big-picture style; without one, the message text is shown
        // expandable instead.
        if (richContent != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(richContent));
        } else {
            builder.setStyle(new Notification.BigTextStyle().bigText(notification.getMessage()));
        }
        if (message) {
            builder.setGroup(MESSAGE_GROUP);
        }
        if (message && threadKey != -1L) {
            int requestCode = notification.getTrayId().hashCode();
            // Like is a broadcast and Mute an activity; sharing a request code does not merge
            // them, because broadcast and activity pending intents are kept apart.
            builder.addAction(0, StringLocalizer.localize("Like"), PendingIntent.getBroadcast(context, requestCode,
                    forThread(new Intent(context, LikeMessageReceiver.class), notification, threadKey), FLAGS));
            builder.addAction(0, StringLocalizer.localize("Mute"), PendingIntent.getActivity(context, requestCode,
                    forThread(new Intent(context, MuteThreadActivity.class), notification, threadKey)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), FLAGS));
        }
        addPayloadActions(context, builder, notification);
        if (params.replaceExisting) {
            // Cancelling first makes the new post alert again instead of updating quietly.
            manager.cancel(notification.tag, 0);
        }
        manager.notify(notification.tag, 0, builder.build());
        // The record is written only after notify, so a post that returned early above leaves no
        // record.
        remember(context, params, notification);
        if (message) {
            messageThreadTags.add(notification.tag);
            // The summary is posted again after each message; with the same tag and id, it
            // replaces the previous summary.
            postSummary(context, manager);
        }
    }

    private static Intent forThread(Intent intent, SystemTrayNotification notification, long threadKey) {
        return intent.putExtra("thread.key", threadKey).putExtra("notif.tag", notification.tag).putExtra("notif.id", 0);
    }

    /**
     * The payload's "actions": buttons with a "title" and the extra that their service reads,
     * "quick_action", "logging_data" or "snooze_notification_duration" (in minutes).
     */
    private static void addPayloadActions(Context context, Notification.Builder builder,
            SystemTrayNotification notification) {
        JSONArray buttons = notification.json.optJSONArray("actions");
        // The null check in the loop condition makes a payload without "actions" add no buttons.
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            JSONObject button = buttons.optJSONObject(i);
            Intent intent = new Intent().putExtra("notif_json", notification.originalJson);
            if (button == null) {
                continue;
            } else if (button.has("quick_action")) {
                intent.setClass(context, NotificationQuickActionService.class)
                        .putExtra("quick_action", button.optString("quick_action"));
            } else if (button.has("logging_data")) {
                intent.setClass(context, NotificationLoggingService.class)
                        .putExtra("logging_data", button.optString("logging_data"));
            } else if (button.has("snooze_notification_duration")) {
                // tray_id 0 and the tag match the id and tag this class posts under, so the snooze
                // service can find this notification.
                intent.setClass(context, SnoozeNotificationService.class).putExtra("snooze_notification", true)
                        .putExtra("tray_id", 0).putExtra("tray_tag", notification.tag)
                        .putExtra("snooze_notification_duration", button.optInt("snooze_notification_duration"));
            } else {
                continue;
            }
            builder.addAction(0, button.optString("title"), PendingIntent.getService(context,
                    (notification.tag + "#" + i).hashCode(), intent, FLAGS));
        }
    }

    private static Notification.Builder builder(Context context, NotificationManager manager, String channelId) {
        Notification.Builder builder;
        // From API 26 a notification needs an existing channel, so the channel is created before
        // the builder; older versions take no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            ensureChannel(manager, channelId);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(R.drawable.notif_small_icon);
    }

    /** Creates the channel unless it exists; silent notifications get a low-importance one. */
    public static void ensureChannel(NotificationManager manager, String channelId) {
        // An existing channel is left as it is, so its importance is never changed here. Channel
        // ids taken from a payload get high importance.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            int importance = SILENT_CHANNEL_ID.equals(channelId) ? NotificationManager.IMPORTANCE_LOW
                    : NotificationManager.IMPORTANCE_HIGH;
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName(channelId), importance));
        }
    }

    private static String channelName(String channelId) {
        switch (channelId) {
            case CHANNEL_ID:
                return StringLocalizer.localize("Notifications");
            case MESSAGES_CHANNEL_ID:
                return StringLocalizer.localize("Messages");
            case SILENT_CHANNEL_ID:
                return StringLocalizer.localize("Silent notifications");
            default:
                // A channel id from a payload that is not one of the three known ones is shown as
                // its own name.
                return channelId;
        }
    }

    /** Opens the app's main screen on the notification, as the snooze service's open action does. */
    private static PendingIntent contentIntent(Context context, SystemTrayNotification notification) {
        Intent intent = new Intent().setClassName(context, "com.facebook.lite.MainActivity");
        // The payload's "action" sets the intent action, or ACTION_VIEW when the payload has none.
        intent.setAction(notification.json.optString("action", Intent.ACTION_VIEW));
        intent.putExtra("fb-push-json", notification.originalJson);
        // This is the time the tap intent was built, which is when the notification was posted,
        // not when it is tapped.
        intent.putExtra("fb-push-time", System.currentTimeMillis());
        intent.putExtra("fb-push-id", notification.getPayloadKey());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, notification.getTrayId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Tells PushNotificationLogBroadcastReceiver when the user dismisses the notification. */
    private static PendingIntent dismissIntent(Context context, NotificationParams params,
            SystemTrayNotification notification, boolean message) {
        Intent intent = new Intent(DISMISS_ACTION).setClass(context, PushNotificationLogBroadcastReceiver.class);
        intent.putExtra("original-json", notification.originalJson);
        intent.putExtra("notification_log", logObject(params, notification));
        if (message) {
            intent.putExtra("msg-notif-tag", notification.tag);
        }
        // It shares the tap intent's request code, but a broadcast and an activity pending intent
        // are kept apart, so neither replaces the other.
        return PendingIntent.getBroadcast(context, notification.getTrayId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static NotificationLogObject logObject(NotificationParams params, SystemTrayNotification notification) {
        NotificationLogObject log = new NotificationLogObject();
        log.payloadJson = notification.originalJson;
        log.silent = params.silent;
        log.params = notification.getParams().toString();
        log.title = notification.getTitle();
        log.receivedTime = params.receivedTime;
        log.sentTime = params.sentTime;
        log.priority = params.priority;
        log.highPriorityPush = params.highPriority;
        log.notificationId = notification.getPayloadKey();
        // A missing push id stays null rather than becoming the text "null".
        log.pushId = params.pushId == null ? null : params.pushId.toString();
        log.pushNotificationId = params.pushNotificationId;
        log.name = notification.notificationType;
        // A campaign id in the params wins over the payload's "campaign_id".
        log.campaignId = params.campaignId != null ? params.campaignId : notification.json.optString("campaign_id", null);
        log.data = notification.json.optString("data", null);
        return log;
    }

    private static void postSummary(Context context, NotificationManager manager) {
        // This extra lets the receiver tell a dismissed summary from a dismissed message
        // notification.
        Intent intent = new Intent(DISMISS_ACTION).setClass(context, PushNotificationLogBroadcastReceiver.class);
        intent.putExtra("is-msg-summary-notif", true);
        PendingIntent dismiss = PendingIntent.getBroadcast(context, SUMMARY_TAG.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification summary = builder(context, manager, MESSAGES_CHANNEL_ID)
                .setContentTitle(StringLocalizer.localize("New messages"))
                .setGroup(MESSAGE_GROUP)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setDeleteIntent(dismiss)
                .build();
        manager.notify(SUMMARY_TAG, 0, summary);
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    private static void remember(Context context, NotificationParams params, SystemTrayNotification notification) {
        JSONObject record = new JSONObject();
        try {
            record.put("payload", notification.originalJson);
            record.put("params", params.toJson());
            record.put("encryption_type", EncryptionTypes.toName(notification.encryptionType));
            record.put("posted_time", System.currentTimeMillis());
        } catch (JSONException e) {
            // A JSON failure becomes an unchecked exception, so the notification stays posted but
            // no record is stored.
            throw new IllegalStateException(e);
        }
        // Records are keyed by tag, so posting under the same tag again overwrites the earlier
        // record. apply writes to disk in the background.
        store(context).edit().putString(notification.tag, record.toString()).apply();
    }

    public static void forget(Context context, String tag) {
        store(context).edit().remove(tag).apply();
    }

    /**
     * The recorded notifications by tag. Each record is JSON: "payload" (the original json),
     * "params" (NotificationParams.toJson), "encryption_type" and "posted_time".
     */
    public static Map<String, String> stored(Context context) {
        Map<String, String> records = new HashMap<>();
        for (Map.Entry<String, ?> entry : store(context).getAll().entrySet()) {
            // Only text values are kept; any other kind of value in the store is skipped.
            if (entry.getValue() instanceof String) {
                records.put(entry.getKey(), (String) entry.getValue());
            }
        }
        // The map is a new HashMap, so changing it does not change the store.
        return records;
    }
}
