/*
 * Handles broadcasts sent when tray notifications are dismissed or cleared. With a non-null
 * context, it always reschedules a badge update from the stored badge count and type, after a
 * configured delay, before looking at the intent. Given an intent, it parses the notification from
 * its original JSON. When a feature flag is on, it logs the dismissal and clears a matching
 * pending screen-on redisplay. It then updates the message thread tags, logs CLEAR_FROM_TRAY from
 * the parcelled NotificationLogObject and refreshes the notifications. Early failures record a
 * message that is logged once at the end.
 */
package com.facebook.lite.notification;

import X.AnalyticsEvent;
import X.AppLog;
import X.AppPrefs;
import X.BadgeTypes;
import X.BadgeUpdateTask;
import X.BadgeUpdater;
import X.BasicAnalyticsEvent;
import X.ConfigProvider;
import X.ErrorReporter;
import X.EventPriority;
import X.FeatureFlags;
import X.NotificationLogger;
import X.NotificationRefresher;
import X.ScheduledTask;
import X.SystemTrayNotification;
import X.TrayNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public class PushNotificationLogBroadcastReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        String str;
        // A null context skips everything, including the badge update.
        if (context == null) {
            str = "Context null.";
        } else {
            int badgeCount = AppPrefs.getInt("previous_app_badge_count", 0);
            int badgeTypeValue = AppPrefs.getInt("previous_app_badge_type", 0);
            BadgeUpdater badgeUpdater = BadgeUpdater.INSTANCE;
            Integer badgeType = BadgeTypes.toBadgeType(badgeTypeValue);
            // The delay defaults to 1 second; the long config value is narrowed to int.
            int delaySeconds = (int) ConfigProvider.get().getLong(4611703248230154240L, 1L);
            BadgeUpdateTask badgeUpdateTask = new BadgeUpdateTask(context, badgeUpdater, badgeType, badgeCount, 9);
            ScheduledTask pendingTask = badgeUpdater.pendingTask;
            if (pendingTask != null) {
                // Releases the earlier scheduled update before the new task takes its place in
                // pendingTask.
                pendingTask.release();
            }
            badgeUpdater.pendingTask = BadgeUpdater.executor.schedule(badgeUpdateTask, TimeUnit.SECONDS, delaySeconds);
            if (intent != null) {
                SystemTrayNotification notification = null;
                String originalJson;
                try {
                    originalJson = intent.getStringExtra("original-json");
                } catch (Exception e) {
                    originalJson = null;
                    AppLog.logException("PushNotificationLogBroadcastReceiver", "Failed to get system tray notification from intent", e);
                }
                if (originalJson != null) {
                    try {
                        notification = SystemTrayNotification.parse(originalJson);
                    } catch (Exception e) {
                        AppLog.logException("PushNotificationLogBroadcastReceiver", "Failed to get system tray notification from intent", e);
                    }
                }
                if (FeatureFlags.isEnabled(2489, false)) {
                    try {
                        if (originalJson == null) {
                            AppLog.logError("PushNotificationLogBroadcastReceiver", "Original notification json doesn't exist in EXTRA.");
                            // With the flag on, missing JSON returns here, which skips the
                            // thread-tag update, the CLEAR_FROM_TRAY log and the refresh.
                            return;
                        }
                        if (notification == null) {
                            AppLog.logError("PushNotificationLogBroadcastReceiver", "Failed to get system tray notification from intent");
                        } else {
                            NotificationLogger.logEvent(NotificationLogger.defaultPriority(), notification, "push_notif_dismissed", "notification_dismissed");
                            // NotificationSchedulingReceiver compares this stored id with its
                            // alarm's tray id, so clearing it turns a pending redisplay for this
                            // notification into a no-op.
                            if (notification.getTrayId().hashCode() == AppPrefs.getInt("next_screen_on_notification_id", 0)) {
                                AppPrefs.putInt("next_screen_on_notification_id", 0);
                                AppPrefs.putString("next_screen_on_notification_payload", null);
                            }
                        }
                    } catch (Exception e) {
                        AppLog.logException("PushNotificationLogBroadcastReceiver", "Failed to get system tray notification from intent", e);
                    }
                }
                // Sets the class loader so that reading "notification_log" can instantiate
                // NotificationLogObject.
                intent.setExtrasClassLoader(NotificationLogObject.class.getClassLoader());
                if (intent.hasExtra("msg-notif-tag")) {
                    String action = intent.getAction();
                    // The tag is kept only when the action is NOTIFICATION_DISMISS and the
                    // dont-remove extra is also present; any other action, or a null action,
                    // removes it.
                    if (action == null || !action.equals("com.facebook.lite.NOTIFICATION_DISMISS") || !intent.hasExtra("dont-remove-message-thread-list-on-dismiss")) {
                        TrayNotifications.messageThreadTags.remove(intent.getStringExtra("msg-notif-tag"));
                    }
                }
                NotificationLogObject notificationLogObject;
                try {
                    notificationLogObject = (NotificationLogObject) intent.getParcelableExtra("notification_log");
                } catch (BadParcelableException e2) {
                    ErrorReporter.report(e2, "PushNotificationLogBroadcastReceiver", "Bad parcelable exception", (short) 528);
                    // A bad parcelable returns here, which skips the summary-tag clear and the
                    // refresh.
                    return;
                }
                // The event needs both the log object and the parsed notification; if either is
                // missing, the receiver only writes to Logcat and goes on to the steps below.
                if (notificationLogObject == null) {
                    Log.e("PushNotificationLogBroadcastReceiver", "NotificationLogObject is null.");
                } else if (notification == null) {
                    Log.e("PushNotificationLogBroadcastReceiver", "Notification is null.");
                } else {
                    AnalyticsEvent event = new BasicAnalyticsEvent("CLEAR_FROM_TRAY", "push_notifications_tray");
                    event.putString("id", notificationLogObject.notificationId);
                    event.putString("ci", notificationLogObject.campaignId);
                    event.putString("n", notificationLogObject.name);
                    event.putInt("u", notificationLogObject.priority);
                    event.putBoolean("hpp", notificationLogObject.highPriorityPush);
                    event.putString("push_id", notificationLogObject.pushId);
                    event.putString("pnid", notificationLogObject.pushNotificationId);
                    // "l" holds the {"d":...} wrapper from toDataJson.
                    event.putString("l", notificationLogObject.toDataJson());
                    event.putString("params", notification.getParams().toString());
                    AnalyticsEvent.logTo(event, EventPriority.MUST_HAVE);
                }
                if (intent.getBooleanExtra("is-msg-summary-notif", false)) {
                    // Dismissing a message summary notification clears every tracked thread tag.
                    TrayNotifications.messageThreadTags.clear();
                }
                // Runs on every path that gets past the parcelable read.
                NotificationRefresher.refreshNotifications(context);
                return;
            }
            // Reached only when the intent is null, after the badge update has already been
            // scheduled.
            str = "Intent null.";
        }
        AppLog.logError("PushNotificationLogBroadcastReceiver", str);
    }
}
