/*
 * Alarm-driven receiver that redisplays a notification saved in preferences once the screen is
 * usable. It acts only when the intent's tray id equals the stored next_screen_on_notification_id.
 * If the device should wait, it sets an elapsed-realtime alarm that sends the same tray id back to
 * this receiver after a configured delay. Otherwise it rebuilds the notification from the stored
 * payload, removes the old tray entry, displays it again and clears both stored preferences, so
 * later alarms for that id do nothing.
 */
package com.facebook.lite.notification;

import X.AlarmState;
import X.AppLog;
import X.AppPrefs;
import X.BasicAnalyticsEvent;
import X.BroadcastPendingIntentBuilder;
import X.ConfigProvider;
import X.NotificationFactory;
import X.NotificationParams;
import X.NotificationPresenter;
import X.PendingIntentBuilder;
import X.SchedulingBackgroundListener;
import X.SystemTrayNotification;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Display;

import com.facebook.lite.background.DelayedBackgroundDetector;

public class NotificationSchedulingReceiver extends BroadcastReceiver {
    public NotificationSchedulingReceiver() {
        // Each instance adds one more listener to the shared DelayedBackgroundDetector.
        DelayedBackgroundDetector.getInstance().addListener(new SchedulingBackgroundListener(this));
    }

    public final void onReceive(Context context, Intent intent) {
        boolean postpone;
        if (!intent.hasExtra("fb-push-tray-id")) {
            AppLog.logErrorFormat("NotificationSchedulingReceiver", "'%s' not exist in intent", "fb-push-tray-id");
            return;
        }
        int trayId = intent.getIntExtra("fb-push-tray-id", -1);
        // A cleared id (0) or a different id means the alarm is stale.
        // PushNotificationLogBroadcastReceiver clears this id when the notification is dismissed,
        // which turns its pending alarm into a no-op.
        if (AppPrefs.getInt("next_screen_on_notification_id", 0) != trayId) {
            return;
        }
        // When this config flag is off, the lock state is ignored and only the display state
        // decides.
        boolean waitForUnlock = ConfigProvider.get().getBoolean(4611702489090293760L, false);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        // Postpone while the device is locked or every display is off
        if (waitForUnlock && keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
            postpone = true;
        } else {
            DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
            if (displayManager == null) {
                // Without a DisplayManager the display state cannot be checked, so the
                // notification is shown now.
                postpone = false;
            } else {
                postpone = true;
                // An empty display array leaves postpone true.
                Display[] displays = displayManager.getDisplays();
                for (Display display : displays) {
                    // State 1 is Display.STATE_OFF; a display in any other state, such as on or
                    // dozing, ends the postponement.
                    if (display.getState() != 1) {
                        postpone = false;
                        break;
                    }
                }
            }
        }
        if (postpone) {
            // The delay defaults to 0 ms, which retries at the current elapsed time.
            long delayMs = ConfigProvider.get().getLong(4611702489090359296L, 0L);
            // When alarms are disabled, nothing is rescheduled and this broadcast ends without
            // redisplaying.
            if (!AlarmState.alarmsDisabled.get()) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                if (alarmManager != null) {
                    Intent alarmIntent = new Intent("com.facebook.lite.NOTIFICATION_SCHEDULING_RECEIVER");
                    alarmIntent.setPackage("com.facebook.lite");
                    alarmIntent.setClass(context, NotificationSchedulingReceiver.class);
                    alarmIntent.putExtra("fb-push-tray-id", trayId);
                    PendingIntentBuilder pendingIntentBuilder = new BroadcastPendingIntentBuilder();
                    pendingIntentBuilder.setIntent(alarmIntent, null);
                    // Request code trayId with FLAG_UPDATE_CURRENT (134217728) reuses the same
                    // PendingIntent for this tray id, so setting it again replaces the earlier
                    // alarm.
                    PendingIntent pendingIntent = pendingIntentBuilder.build(context, trayId, 134217728);
                    // Type 3 is ELAPSED_REALTIME, which does not wake the device; the alarm is
                    // delivered when the device is next awake.
                    alarmManager.set(3, SystemClock.elapsedRealtime() + delayMs, pendingIntent);
                }
            }
            return;
        }
        String payload = AppPrefs.getString("next_screen_on_notification_payload", null);
        BasicAnalyticsEvent event = new BasicAnalyticsEvent("push_notif_redisplayed");
        if (payload != null) {
            NotificationParams notificationParams = new NotificationParams(context, 0, null, payload, null, "", "", 0, 0L, false, false, true);
            SystemTrayNotification notification = NotificationFactory.create(event, notificationParams);
            // If the factory returns null, both preferences stay set and nothing is shown.
            if (notification != null) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                if (notificationManager != null) {
                    // Removes the existing tray entry under this tag and id 0 before it is posted
                    // again.
                    notificationManager.cancel(notification.getTrayId().tag, 0);
                }
                NotificationPresenter.display(notificationParams, notification);
                AppPrefs.putInt("next_screen_on_notification_id", 0);
                AppPrefs.putString("next_screen_on_notification_payload", null);
            }
        }
    }
}
