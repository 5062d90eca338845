/*
 * Handles notification actions that arrive as intents to this IntentService. A snooze action
 * schedules the same notification JSON to come back to this service later through an AlarmManager
 * alarm. An open-app action builds a MainActivity launch intent from the parsed payload. Any other
 * intent carrying notif_json is parsed and handed to NotificationDispatcher. The snooze and
 * open-app paths both end by cancelling the tray entry by its tag with id 0.
 */
package com.facebook.lite.service;

import X.ActivityLauncher;
import X.AppContextProvider;
import X.DefaultIntentBuilder;
import X.IntentBuilder;
import X.NotificationConstants;
import X.NotificationDispatcher;
import X.NotificationEvent;
import X.NotificationHelper;
import X.NotificationManagerHolder;
import X.NotificationPayload;
import X.NotificationRequest;
import X.ServiceCleanup;
import X.SystemDialogs;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.facebook.lite.MainActivity;

import java.util.Calendar;

public class SnoozeNotificationService extends IntentService {
    public SnoozeNotificationService() {
        super("SnoozeNotificationService");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ServiceCleanup.onServiceDestroyed(this);
    }

    private void handleNotificationIntent(Intent intent) {
        String str;
        String stringExtra = intent.getStringExtra("notif_json");
        // The snooze path runs only when snooze_notification is true, open_app is false, and
        // tray_id, tray_tag and snooze_notification_duration are all present; if any one check
        // fails, control goes to the branches below.
        if (!intent.getBooleanExtra("snooze_notification", false) || intent.getBooleanExtra("open_app", false) || !intent.hasExtra("tray_id") || !intent.hasExtra("tray_tag") || !intent.hasExtra("snooze_notification_duration")) {
            // The open-app path needs snooze_notification false, open_app true and a tray_tag.
            // Everything else goes to the dispatch branch, including the intent the snooze alarm
            // re-delivers, which carries only notif_json.
            if (!intent.getBooleanExtra("snooze_notification", false) && intent.getBooleanExtra("open_app", false) && intent.hasExtra("tray_tag")) {
                String stringExtra2 = intent.getStringExtra("tray_tag");
                NotificationPayload payload = NotificationPayload.parse(stringExtra);
                Context context = AppContextProvider.getContext();
                NotificationHelper.prepare();
                String str2 = payload.action;
                Intent intent2 = new Intent(context, MainActivity.class);
                intent2.putExtra("fb-push-json", payload.pushJson);
                intent2.putExtra("fb-push-time", System.currentTimeMillis());
                intent2.putExtra("fb-push-id", payload.getId());
                payload.getExtras();
                intent2.putExtra("d", payload.getExtras().toJson());
                intent2.setAction(str2);
                intent2.setFlags(268435456);
                if (Build.VERSION.SDK_INT < 31) {
                    SystemDialogs.sendBroadcast(this, new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                }
                ActivityLauncher.launch(this, intent2);
                str = stringExtra2;
                // This extra defaults to true, so the tray entry is cancelled unless the sender
                // explicitly passes false.
                if (!intent.getBooleanExtra("open_app_dismiss_notificatoin", true)) {
                    return;
                }
            } else {
                NotificationEvent event = NotificationPayload.parse(stringExtra);
                // Returns before the cancel at the end of the method, so this branch never removes
                // a tray entry.
                NotificationDispatcher.dispatch(new NotificationRequest(this, null, null, "", null, null, "", 0, 0L, false, false, false), event);
                return;
            }
        } else {
            str = intent.getStringExtra("tray_tag");
            Bundle bundle = new Bundle();
            bundle.putString("notif_json", stringExtra);
            // The request code is the JSON's hash, so snoozing the same notification JSON again
            // reuses the same request code.
            int hashCode = stringExtra.hashCode();
            // The duration extra is in minutes: 15 gives 15*60*1000 = 900000 ms. The math is int
            // arithmetic, so durations above about 35791 minutes overflow.
            int intExtra = intent.getIntExtra("snooze_notification_duration", 0) * 60 * 1000;
            String defaultValue = NotificationConstants.DEFAULT_VALUE;
            Intent intent3 = new Intent(this, SnoozeNotificationService.class);
            intent3.putExtras(bundle);
            IntentBuilder intentBuilder = new DefaultIntentBuilder();
            intentBuilder.setTarget(intent3, null);
            // Re-deliver the notification to this service once the snooze duration has passed
            PendingIntent service = PendingIntent.getService(this, hashCode, intentBuilder.buildIntent(this), intentBuilder.resolveFlags(134217728));
            if (service != null) {
                AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
                if (alarmManager != null) {
                    // The alarm fires at wall-clock now plus the snooze delay. If the
                    // PendingIntent or the AlarmManager is null, no alarm is set, but the tray
                    // entry below is still cancelled.
                    alarmManager.set(1, Calendar.getInstance().getTimeInMillis() + ((long) intExtra), service);
                }
            }
        }
        new NotificationManagerHolder(this).notificationManager.cancel(str, 0);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // A null intent, or one without notif_json, is dropped without touching the tray.
        if (intent == null || !intent.hasExtra("notif_json")) {
            return;
        }
        handleNotificationIntent(intent);
    }
}
