/*
 * Decides whether a pending notification may still be delivered, and sends it. deliver first drops
 * notifications older than the time to live, counting the drop and running the service callback.
 * It then has the verifier check the target package, and only after that counts the attempt and
 * builds the RECEIVE intent. The intent goes through the broadcast sender for packages it reports
 * reliable and through the secure broadcast otherwise; the send result is counted and returned.
 */
package X;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

/**
 * Delivers notifications to apps as RECEIVE broadcasts ("receive_type" "message", the payload in
 * "data", and the id and this package for the ack). Notifications older than the time to live are
 * dropped, and the service callback runs.
 */
public final class FbnsRetryPolicy {
    private final FbnsSecurityContextHelper helper;
    private final SecureBroadcast broadcast;
    private final FbnsSenderVerifier verifier;
    private final FbnsBroadcastSender sender;
    private final FbnsWakeLockHelper wakeLocks;
    private final MqttStatsLogger stats;
    private final FbnsParsingStatsLogger parsingStats;
    private final Runnable serviceCallback;
    private final long ttlMs;
    public final boolean persistVoip;

    public FbnsRetryPolicy(FbnsSecurityContextHelper helper, SecureBroadcast broadcast, FbnsSenderVerifier verifier,
            FbnsBroadcastSender sender, FbnsWakeLockHelper wakeLocks, MqttStatsLogger stats,
            FbnsParsingStatsLogger parsingStats, Runnable serviceCallback, long ttlSeconds, boolean persistVoip) {
        this.helper = helper;
        this.broadcast = broadcast;
        this.verifier = verifier;
        this.sender = sender;
        this.wakeLocks = wakeLocks;
        this.stats = stats;
        this.parsingStats = parsingStats;
        this.serviceCallback = serviceCallback;
        // The time to live arrives in seconds and is held in milliseconds, e.g. 86400 s becomes
        // 86400000 ms.
        this.ttlMs = TimeUnit.SECONDS.toMillis(ttlSeconds);
        this.persistVoip = persistVoip;
    }

    public boolean isExpired(FbnsPendingNotification notification, long now) {
        // Strictly greater: a notification exactly ttlMs old is still live.
        return now - notification.receivedAt > ttlMs;
    }

    /** False when the notification was not sent: expired, or its app may not have it. */
    public boolean deliver(FbnsPendingNotification notification, long now) {
        if (isExpired(notification, now)) {
            stats.record("expired");
            serviceCallback.run();
            return false;
        }
        FbnsPackageInfoState target = verifier.verifyPackage(helper.context, notification.packageName);
        // An invalid target is recorded under "deliver/" plus its state code and leaves the
        // attempt count untouched.
        if (!target.isValid()) {
            parsingStats.record("deliver/" + target.code, false);
            return false;
        }
        // Attempts and lastAttemptAt are updated before the send, so a failed send still counts as
        // an attempt.
        notification.attempts++;
        notification.lastAttemptAt = now;
        Intent intent = new Intent(FbnsTokenRegReqProcessor.ACTION_RECEIVE)
                .putExtra("receive_type", "message")
                .putExtra("data", notification.data)
                .putExtra("extra_notification_id", notification.id)
                .putExtra("extra_notification_sender", helper.context.getPackageName());
        if (wakeLocks.deviceIdleTempAllowlisting) {
            intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        }
        boolean sent = sender.isReliable(notification.packageName)
                ? sender.send(notification.packageName, intent)
                : broadcast.send(helper, intent, notification.packageName);
        stats.record(sent ? "sent" : "send_failed");
        return sent;
    }
}
