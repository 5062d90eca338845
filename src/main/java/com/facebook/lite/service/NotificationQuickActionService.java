/*
 * Handles a quick-action tap on a notification. It requires both the notification JSON and the
 * action name, calls the fallback handler when the action is not supported, and cancels the
 * notification by its tag with id 0.
 */
package com.facebook.lite.service;

import X.QuickActionHandler;
import X.NotificationHelper;
import X.AuthenticatorCleaner;
import X.NotificationPayload;
import X.QuickActionValidator;

import android.app.IntentService;
import android.content.Intent;

public class NotificationQuickActionService extends IntentService {
    public NotificationQuickActionService() {
        super("NotificationQuickActionService");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AuthenticatorCleaner.cleanUp(this);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null && intent.hasExtra("notif_json") && intent.hasExtra("quick_action")) {
            String notifJson = intent.getStringExtra("notif_json");
            String stringExtra = intent.getStringExtra("quick_action");
            intent.getLongExtra("target_user_id", 0);
            // hasExtra can be true while the stored value is null, so both strings are checked
            // again.
            if (notifJson != null && stringExtra != null) {
                String notificationTag = NotificationPayload.parse(notifJson).getNotificationInfo().tag;
                if (!QuickActionValidator.isSupported(stringExtra)) {
                    // For a supported action, nothing beyond the cancel below happens in this
                    // method.
                    QuickActionHandler.fallback();
                }
                new NotificationHelper(this).notificationManager.cancel(notificationTag, 0);
            }
        }
    }
}
