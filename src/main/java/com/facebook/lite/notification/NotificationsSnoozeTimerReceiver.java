/*
 * Handles the end of a snooze by rebuilding the tray notification from intent extras (original
 * JSON, serialized params, encryption type name and analytics event) and then applying the
 * "snooze-strategy" extra. "redisplay" reposts the notification over its tray entry, but only when
 * TrayNotifications reports it suppressed. "update_only" acts only when it is not suppressed: it
 * fetches the profile picture and rich content inline, reshows the notification with them and logs
 * timeouts. Any other strategy value does nothing further. SnoozeCleanup then runs in a finally
 * block. Early failures record a message that is logged once at the end.
 */
package com.facebook.lite.notification;

import X.AnalyticsEvent;
import X.AppLog;
import X.BasicAnalyticsEvent;
import X.BitmapUtil;
import X.ConfigLoader;
import X.ConfigProvider;
import X.EncryptionTypes;
import X.EventExtras;
import X.FeatureFlags;
import X.IntConstants;
import X.NotificationLogger;
import X.NotificationParams;
import X.NotificationParser;
import X.NotificationPresenter;
import X.NotificationTypes;
import X.SnoozeCleanup;
import X.StringUtil;
import X.SystemTrayNotification;
import X.TrayNotifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsSnoozeTimerReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        // Holds the error for the single log call at the bottom; successful paths return before
        // reaching it.
        String message;
        if (!intent.hasExtra("fb-push-id")) {
            AppLog.logErrorFormat("NotificationsSnoozeTimerReceiver", "'%s' not exist in intent", "fb-push-id");
            return;
        }
        int pushId = intent.getIntExtra("fb-push-id", -1);
        String pushTag = intent.getStringExtra("fb-push-tag");
        if (pushTag == null) {
            AppLog.logErrorFormat("NotificationsSnoozeTimerReceiver", "'%s' not exist in intent", "fb-push-tag");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            message = "Got null for NotificationManager - this could happen only for instant apps";
        } else {
            String originalJson = intent.getStringExtra("original-json");
            if (originalJson == null) {
                message = "Original notification json doesn't exist in EXTRA.";
            } else {
                NotificationParams params = NotificationParams.parse(context, intent.getStringExtra("received-params"));
                String encryptionTypeName = intent.getStringExtra("encryption-type");
                // The default is kept when the name is missing, empty or unknown, because the
                // IllegalArgumentException from fromName is swallowed.
                Integer encryptionType = IntConstants.DEFAULT_ENCRYPTION;
                if (!StringUtil.isNullOrEmpty(encryptionTypeName)) {
                    try {
                        encryptionType = EncryptionTypes.fromName(encryptionTypeName);
                    } catch (IllegalArgumentException e) {
                    }
                }
                JSONObject notificationJson;
                try {
                    notificationJson = new JSONObject(originalJson);
                } catch (JSONException e) {
                    AppLog.logError("NotificationsSnoozeTimerReceiver", "Failed to parse notification json.");
                    // A malformed JSON returns before any notification is built, so no cleanup
                    // runs.
                    return;
                }
                String snoozeStrategy = intent.getStringExtra("snooze-strategy");
                if (snoozeStrategy == null) {
                    // Without a strategy, the receiver returns before building the notification
                    // and before cleanup.
                    return;
                }
                SystemTrayNotification notification = NotificationParser.create(encryptionType, originalJson, params.pushId, params.tag, notificationJson);
                String receivedEvent = intent.getStringExtra("received-event");
                if (receivedEvent != null) {
                    try {
                        JSONObject eventJson = new JSONObject(receivedEvent);
                        // Rebuilds the event from the name, module and extras-string layout that
                        // NotificationImageFetchWorker also writes; malformed event JSON leaves
                        // analyticsEvent as the parser set it.
                        notification.analyticsEvent = new BasicAnalyticsEvent(eventJson.getString("name"), eventJson.getString("module"), new EventExtras(eventJson.getString("extras")));
                    } catch (JSONException e) {
                    }
                }
                try {
                    // Strategy values other than the two cases match nothing and go straight to
                    // the finally block.
                    switch (snoozeStrategy) {
                        case "redisplay":
                            if (TrayNotifications.isSuppressed(context, notification)) {
                                // Removes the snoozed entry by tag and id, then displays the
                                // notification with replaceExisting set.
                                notificationManager.cancel(pushTag, pushId);
                                params.replaceExisting = true;
                                NotificationPresenter.display(params, notification);
                                AnalyticsEvent redisplayEvent = new BasicAnalyticsEvent("push_notif_redisplayed");
                                redisplayEvent.putBoolean("is_free_mode", FeatureFlags.isEnabled(2831, false));
                                redisplayEvent.putString("params", notification.getParams().toString());
                                AnalyticsEvent.logTo(redisplayEvent, NotificationLogger.defaultPriority());
                            }
                            break;
                        case "update_only":
                            if (!TrayNotifications.isSuppressed(context, notification)) {
                                AnalyticsEvent event = notification.analyticsEvent;
                                if (event != null) {
                                    // Marks the notification's own event object, so it carries
                                    // is_snoozed when the notification is reshown.
                                    event.putBoolean("is_snoozed", true);
                                }
                                Context paramsContext = params.context;
                                String richContentUrl = notification.richContentMap.get("rc_url");
                                String profilePicUrl = NotificationPresenter.getProfilePicUrl(notification);
                                // The image is fetched inline, and profilePic is null when the
                                // fetch fails.
                                Bitmap profilePic = NotificationPresenter.getImageFetcher(paramsContext, "profile pic").fetch(profilePicUrl);
                                // Non-legacy notifications get a circular crop of the profile
                                // picture.
                                if (!TrayNotifications.isLegacy(notification)) {
                                    profilePic = BitmapUtil.toCircle(profilePic);
                                }
                                Bitmap richContent = NotificationPresenter.getImageFetcher(paramsContext, "rich content").fetch(richContentUrl);
                                TrayNotifications.showWithImages(profilePic, richContent, params, notification);
                                // This timeout event is logged only when a requested image was not
                                // fetched.
                                if ((profilePicUrl != null && profilePic == null) || (richContentUrl != null && richContent == null)) {
                                    AnalyticsEvent.log(new BasicAnalyticsEvent("fblite_download_notification_image_timeout"));
                                }
                                String notificationType = notification.notificationType;
                                // The config must be loaded before the flag below is read.
                                ConfigLoader.ensureLoaded();
                                boolean richContentTimeoutLogged = false;
                                if (NotificationTypes.isRichContentType(notificationType)) {
                                    // Only rich-content notification types read this flag; other
                                    // types keep false.
                                    richContentTimeoutLogged = ConfigProvider.get().getBoolean(4611699359680823296L, false);
                                }
                                // This log depends only on a rich content URL and the flag, not on
                                // whether the fetch succeeded.
                                if (richContentUrl != null && richContentTimeoutLogged) {
                                    NotificationLogger.logTimeout(false, "rich content", "rich_content_timeout_v2");
                                }
                            }
                            break;
                    }
                } finally {
                    // Cleanup runs even if displaying or fetching throws; the exception still
                    // propagates afterward.
                    SnoozeCleanup.cleanup(context, notification);
                }
                return;
            }
        }
        // Reached only with a null NotificationManager or a missing original-json extra.
        AppLog.logError("NotificationsSnoozeTimerReceiver", message);
    }
}
