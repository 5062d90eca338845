package X;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the memory trims the process was asked for. report stores the count in the app's
 * preferences, where it outlives the process.
 */
public final class TrimMemoryCounter {
    static final String COUNT_KEY = "trim_memory_count";

    public static final AtomicInteger count = new AtomicInteger();

    private TrimMemoryCounter() {
    }

    public static void report() {
        LitePrefs.putInt(COUNT_KEY, count.get());
    }
}
