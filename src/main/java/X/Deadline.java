/*
 * Holds a duration converted once to nanoseconds. An overflowing duration saturates at
 * Long.MAX_VALUE.
 */
package X;

import java.util.concurrent.TimeUnit;

/**
 * A time budget.
 */
public final class Deadline {
    public final long nanos;

    public Deadline(long duration, TimeUnit unit) {
        this.nanos = unit.toNanos(duration);
    }
}
