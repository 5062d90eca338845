/*
 * For a reboot, walks every stored tray record: stale or unreadable ones are forgotten, and those
 * the tray check reports as suppressed are displayed again and counted. Any other reason only
 * calls the refresher. Either way a best-effort analytics event records the reason and the count,
 * and the PendingResult is finished in finally, so a throw still releases the broadcast.
 */
package common;

import X.AnalyticsEvent;
import X.BasicAnalyticsEvent;
import X.EncryptionTypes;
import X.EventPriority;
import X.NotificationParams;
import X.NotificationParser;
import X.NotificationPresenter;
import X.NotificationRefresher;
import X.SystemTrayNotification;
import X.TrayNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Brings back the app's notifications after a reboot: each one in the tray record that was posted
 * in the last day and is no longer in the tray is shown again. An upgrade keeps the tray, so then
 * the record is only brought in line with it. The broadcast is finished in every case.
 */
public final class NotifRecoveryTask implements Runnable {
    /**
     * 24 hours in milliseconds: 86,400,000.
     */
    private static final long MAX_AGE_MS = 24L * 60 * 60 * 1000;

    private final BroadcastReceiver.PendingResult pendingResult;
    private final Context context;
    /** "reboot" or "upgrade". */
    private final String reason;

    public NotifRecoveryTask(BroadcastReceiver.PendingResult pendingResult, Context context, String reason) {
        this.pendingResult = pendingResult;
        // Prefers the application context, which outlives the receiver call this task may run
        // past.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.reason = reason;
    }

    @Override
    public void run() {
        try {
            int recovered = 0;
            if ("reboot".equals(reason)) {
                recovered = recover();
            } else {
                NotificationRefresher.refreshNotifications(context);
            }
            AnalyticsEvent event = new BasicAnalyticsEvent("notif_recovery", "push_notifications_tray");
            event.putString("reason", reason);
            // recovered stays 0 on the upgrade path, since only recover() counts.
            event.putInt("recovered", recovered);
            AnalyticsEvent.logTo(event, EventPriority.BEST_EFFORT);
        } finally {
            pendingResult.finish();
        }
    }

    private int recover() {
        int recovered = 0;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, String> entry : TrayNotifications.stored(context).entrySet()) {
            try {
                JSONObject record = new JSONObject(entry.getValue());
                // A record without posted_time reads as 0 and so is always too old; a record
                // posted 25 hours ago gives 90,000,000 ms, over 86,400,000, and is forgotten.
                if (now - record.optLong("posted_time") > MAX_AGE_MS) {
                    TrayNotifications.forget(context, entry.getKey());
                    continue;
                }
                String payload = record.getString("payload");
                NotificationParams params = NotificationParams.parse(context, record.optString("params", null));
                params.replaceExisting = false;
                SystemTrayNotification notification = NotificationParser.create(
                        EncryptionTypes.fromName(record.optString("encryption_type", "NONE")), payload,
                        params.pushId, entry.getKey(), new JSONObject(payload));
                // Only notifications that isSuppressed reports are displayed and counted; other
                // fresh records stay stored as they are.
                if (TrayNotifications.isSuppressed(context, notification)) {
                    NotificationPresenter.display(params, notification);
                    recovered++;
                }
            } catch (JSONException | IllegalArgumentException e) {
                TrayNotifications.forget(context, entry.getKey());
            }
        }
        return recovered;
    }
}
