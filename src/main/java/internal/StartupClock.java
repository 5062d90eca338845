package internal;

/**
 * Process-wide startup clock readings, in System.nanoTime units. The boxed ones are null until
 * first marked.
 */
public final class StartupClock {
    public static long attachBaseContextStart = -1;
    public static long performFileMappingTime = -1;
    public static Long startupNanoTime;
    public static Long startupElapsedRealtime;

    private StartupClock() {
    }
}
