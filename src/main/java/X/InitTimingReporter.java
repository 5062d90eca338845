/*
 * Turns the absolute step times into offsets from the logger's start and logs them, with the
 * total, as one best-effort analytics event.
 */
package X;

import java.util.Map;

/**
 * Logs the init steps' times, each in milliseconds since init started, and the init's length.
 */
public final class InitTimingReporter implements Runnable {
    private final InitTimingLogger timingLogger;
    private final Map<String, Long> timings;
    private final long endMillis;

    public InitTimingReporter(InitTimingLogger timingLogger, Map<String, Long> timings, long endMillis) {
        this.timingLogger = timingLogger;
        this.timings = timings;
        this.endMillis = endMillis;
    }

    @Override
    public void run() {
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_init_timings");
        long start = timingLogger.startMillis;
        for (Map.Entry<String, Long> entry : timings.entrySet()) {
            // A step marked at 1250 when init started at 1000 is logged as 250.
            event.addLong(entry.getKey(), entry.getValue() - start);
        }
        // The total uses the endMillis fixed at construction, not the time run() is called.
        event.addLong("total_ms", endMillis - start);
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}
