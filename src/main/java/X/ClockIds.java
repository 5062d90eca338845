package X;

/**
 * The ids clocks are registered under with the service locator.
 */
public final class ClockIds {
    /** The wall clock. */
    public static final int SYSTEM = 1;
    /** The uptime clock. */
    public static final int MONOTONIC = 2;

    private ClockIds() {
    }
}
