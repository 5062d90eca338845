package X;

/**
 * The clock health checks are timed with.
 */
public final class HealthClock {
    public long nowNanos() {
        return System.nanoTime();
    }
}
