package X;

import java.util.concurrent.TimeUnit;

/**
 * Logs the uptime that the previous process recorded before it ended, with whether it was ever
 * in the foreground and whether it started in the background.
 */
public final class UptimeReport implements Runnable {
    private final long uptimeNanos;
    private final boolean everForeground;
    private final boolean startedInBackground;

    public UptimeReport(long uptimeNanos, boolean everForeground, boolean startedInBackground) {
        this.uptimeNanos = uptimeNanos;
        this.everForeground = everForeground;
        this.startedInBackground = startedInBackground;
    }

    @Override
    public void run() {
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_process_uptime");
        event.addLong("uptime_ms", TimeUnit.NANOSECONDS.toMillis(uptimeNanos));
        event.addBoolean("ever_fg", everForeground);
        event.addBoolean("bg_start", startedInBackground);
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}
