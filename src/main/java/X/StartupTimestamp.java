package X;

/**
 * A point in the app's startup: millis is the System.nanoTime reading in milliseconds, offset
 * the milliseconds since the process start (StartupClock.sStartupTimeNanos).
 */
public final class StartupTimestamp {
    public long millis;
    public long offset;
}
