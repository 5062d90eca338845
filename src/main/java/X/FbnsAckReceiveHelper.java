package X;

import android.content.BroadcastReceiver;
import android.content.Intent;

/**
 * Takes apps' notification acks (ACTION_NOTIFICATION_ACK with "extra_notification_id"). receiver
 * is the registered ack receiver, null while none is; guarded by this helper's lock.
 */
public final class FbnsAckReceiveHelper {
    /** Whose context the receiver is registered with. */
    public final FbnsSecurityContextHelper registry;
    private final FbnsSenderScheduler scheduler;
    private final MqttStatsLogger stats;
    private final FbnsParsingStatsLogger parsingStats;
    private final FbnsAnalyticsLogger analyticsLogger;
    public BroadcastReceiver receiver;

    public FbnsAckReceiveHelper(FbnsSecurityContextHelper registry, FbnsSenderScheduler scheduler, MqttStatsLogger stats,
            FbnsParsingStatsLogger parsingStats, FbnsAnalyticsLogger analyticsLogger) {
        this.registry = registry;
        this.scheduler = scheduler;
        this.stats = stats;
        this.parsingStats = parsingStats;
        this.analyticsLogger = analyticsLogger;
    }

    public void onAck(Intent intent) {
        String id = intent.getStringExtra("extra_notification_id");
        parsingStats.record("ack", id != null);
        if (id == null) {
            analyticsLogger.logVerifyFailure("ack_without_id", String.valueOf(intent.getAction()));
            return;
        }
        stats.record("ack_received");
        scheduler.onAck(id);
    }
}
