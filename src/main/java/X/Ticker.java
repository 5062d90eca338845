package X;

/**
 * A clock: now() in milliseconds, nowNanos() in nanoseconds, both monotonic unless the clock
 * says otherwise.
 */
public interface Ticker {
    long now();

    default long nowNanos() {
        return now() * 1_000_000L;
    }

    /** The uptime clock. */
    Ticker MONOTONIC = android.os.SystemClock::uptimeMillis;

    /** The wall clock. */
    Ticker SYSTEM = System::currentTimeMillis;
}
