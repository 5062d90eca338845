/*
 * Records that the network is back. It bumps a stats counter, then logs a connectivity analytics
 * event carrying the scheduler's pending count and the wall-clock time.
 */
package X;

/**
 * Runs when the network comes back: records it, with how many notifications still wait for acks.
 */
public final class FbnsConnectivityTask implements Runnable {
    private final WallClock clock;
    private final FbnsSenderScheduler scheduler;
    private final MqttStatsLogger stats;
    private final FbnsAnalyticsLogger analyticsLogger;

    public FbnsConnectivityTask(WallClock clock, FbnsSenderScheduler scheduler, MqttStatsLogger stats,
            FbnsAnalyticsLogger analyticsLogger) {
        this.clock = clock;
        this.scheduler = scheduler;
        this.stats = stats;
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void run() {
        stats.record("connectivity_back");
        java.util.Map<String, String> params = new java.util.HashMap<>();
        // Size of the scheduler's pending collection at this moment, sent as a decimal string.
        params.put("pending_acks", Integer.toString(scheduler.pending().size()));
        params.put("time", Long.toString(clock.now()));
        analyticsLogger.log("connectivity", "network_available", null, params, true);
    }
}
