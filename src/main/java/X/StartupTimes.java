package X;

import internal.StartupClock;

/**
 * Startup times kept outside the startup clock.
 */
public final class StartupTimes {
    /**
     * Added to the startup time when it is converted to nanoseconds; 0, because the uptime and
     * System.nanoTime clocks share the same base here.
     */
    public static long processStartOffsetNanos;

    /**
     * System.nanoTime when the application's attachBaseContext began, as the shell recorded it
     * before this class was first used; negative when it was not recorded.
     */
    public static long attachBaseContextNanos = StartupClock.attachBaseContextStart;

    /** SystemClock.uptimeMillis when error reporting was set up; null until then. */
    public static volatile Long errorReportingInitTime;

    private StartupTimes() {
    }
}
