package X;

/**
 * Records this process's uptime so far, with whether it was ever in the foreground and whether
 * it started in the background, in the preferences that the next process reports from. Run
 * repeatedly, it leaves the latest uptime behind when the process ends.
 */
public final class UptimeReportTask implements Runnable {
    @Override
    public void run() {
        LitePrefs.putLong("process_uptime_nanos", System.nanoTime() - UptimeReporter.processStartNanos);
        LitePrefs.putBoolean("process_uptime_ever_foreground", AppStateFlags.everForeground);
        LitePrefs.putBoolean("process_uptime_started_in_background", StartupInitializer.isBackgroundStart());
    }
}
