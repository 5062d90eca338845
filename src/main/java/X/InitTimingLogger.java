package X;

import java.util.HashMap;
import java.util.Map;

/**
 * Records when each step of the app's init was reached, by name, in startup-clock milliseconds.
 */
public final class InitTimingLogger {
    /** When init started, in startup-clock milliseconds. */
    public final long startMillis;
    public final Object lock = new Object();
    /** Step name to the time it was reached; guarded by lock. */
    public final Map<String, Long> timings = new HashMap<>();

    public InitTimingLogger(long startMillis) {
        this.startMillis = startMillis;
    }

    public void mark(String name) {
        long now = StartupClock.toTimestamp(System.nanoTime(), false).millis;
        synchronized (lock) {
            timings.put(name, now);
        }
    }
}
