/*
 * Handles a tap on a notification action button. It parses the notification JSON, logs a click
 * event with the notification's type, parameters and the given logging data, and cancels the
 * notification by its tag.
 */
package com.facebook.lite.service;

import X.LogPolicy;
import X.NotificationHelper;
import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;
import X.AuthenticatorCleaner;
import X.NotificationPayload;

import android.app.IntentService;
import android.content.Intent;

public class NotificationLoggingService extends IntentService {
    public NotificationLoggingService() {
        super("NotificationLoggingService");
    }

    /**
     * The payload is parsed even when loggingData is null, but the event is logged only when it is
     * present, with MUST_HAVE priority.
     */
    public static void logNotificationClick(String notifJson, String loggingData) {
        NotificationPayload notificationPayload = NotificationPayload.parse(notifJson);
        if (loggingData != null) {
            AnalyticsEvent constructEvent = new AnalyticsEventBuilder("ema_notification_action_button_click");
            constructEvent.addParam("notification_type", notificationPayload.type);
            constructEvent.addParam("notification_params", notificationPayload.getParams().toString());
            constructEvent.addParam("data", loggingData);
            AnalyticsEvent.log(constructEvent, LogPolicy.MUST_HAVE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AuthenticatorCleaner.cleanUp(this);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Intents without notif_json are ignored.
        if (intent != null && intent.hasExtra("notif_json")) {
            String notifJson = intent.getStringExtra("notif_json");
            String notificationTag = NotificationPayload.parse(notifJson).getNotificationInfo().tag;
            String loggingData = intent.getStringExtra("logging_data");
            logNotificationClick(notifJson, loggingData);
            // Cancels with id 0, so it matches only a notification posted under that tag with id
            // 0.
            new NotificationHelper(this).notificationManager.cancel(notificationTag, 0);
        }
    }
}
