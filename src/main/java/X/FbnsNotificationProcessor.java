/*
 * onMessage checks a gateway payload, counts the parse result, registers the notification with the
 * scheduler and hands it to the retry policy for a first delivery. redeliver walks the scheduler's
 * pending notifications. For each one it drops it, delivers it again, or leaves it for a later
 * check. Attempts and last-attempt time are read here but never written.
 */
package X;

import org.json.JSONObject;

/**
 * Takes notifications from the gateway ({"pkg_name", "notif_id", "data", optional "voip"}),
 * delivers them, and redelivers those still unacknowledged.
 */
public final class FbnsNotificationProcessor {
    private final FbnsSenderScheduler scheduler;
    private final FbnsRetryPolicy retryPolicy;
    private final FbnsParsingStatsLogger parsingStats;
    private final FbnsAnalyticsLogger analyticsLogger;

    public FbnsNotificationProcessor(FbnsSenderScheduler scheduler, FbnsRetryPolicy retryPolicy,
            FbnsParsingStatsLogger parsingStats, FbnsAnalyticsLogger analyticsLogger) {
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.parsingStats = parsingStats;
        this.analyticsLogger = analyticsLogger;
    }

    public void onMessage(String path, JSONObject payload) {
        String packageName = payload.optString("pkg_name");
        String id = payload.optString("notif_id");
        // A missing pkg_name or notif_id falls back to optString's empty default, so the payload
        // counts as failed and is dropped.
        boolean parsed = !packageName.isEmpty() && !id.isEmpty();
        parsingStats.record(path, parsed);
        if (!parsed) {
            return;
        }
        FbnsPendingNotification notification = new FbnsPendingNotification(id, packageName,
                payload.optString("data"), payload.optBoolean("voip"), WallClock.INSTANCE.now());
        // When track refuses the notification, it is logged as coming from an unregistered app and
        // is not delivered.
        if (!scheduler.track(notification)) {
            analyticsLogger.logVerifyFailure("notif_unregistered_app", packageName);
            return;
        }
        retryPolicy.deliver(notification, notification.receivedAt);
    }

    /** Delivers again what the policy allows; expired ones are dropped. */
    public void redeliver(FbnsRedeliveryPolicy policy, long now) {
        for (FbnsPendingNotification notification : scheduler.pending()) {
            if (notification.voip && !retryPolicy.persistVoip) {
                scheduler.drop(notification.id);
            } else if (notification.attempts >= policy.maxAttempts || retryPolicy.isExpired(notification, now)) {
                scheduler.drop(notification.id);
            } else if (now - notification.lastAttemptAt >= policy.delayAfter(notification.attempts)) {
                retryPolicy.deliver(notification, now);
            }
        }
    }
}
