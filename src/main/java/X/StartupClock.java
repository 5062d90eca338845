package X;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The app's startup clock: System.nanoTime readings measured from the process start, and the
 * lifecycle events seen so far.
 */
public final class StartupClock {
    /** The process start on the System.nanoTime scale; set first thing in Application.onCreate. */
    public static volatile long sStartupTimeNanos;

    /** Each lifecycle event seen, with when it was first seen. */
    public static final Map<AppLifecycleEvent, StartupTimestamp> sEvents = new ConcurrentHashMap<>();

    private StartupClock() {
    }

    /**
     * The timestamp of a System.nanoTime reading. A reading recorded earlier (recorded true) may
     * predate the process start and keeps its negative offset; a reading taken now never shows a
     * time before the start, its offset is at least 0.
     */
    public static StartupTimestamp toTimestamp(long nanoTime, boolean recorded) {
        StartupTimestamp timestamp = new StartupTimestamp();
        timestamp.millis = TimeUnit.NANOSECONDS.toMillis(nanoTime);
        long offset = TimeUnit.NANOSECONDS.toMillis(nanoTime - sStartupTimeNanos);
        timestamp.offset = recorded ? offset : Math.max(0L, offset);
        return timestamp;
    }

    /**
     * Milliseconds since this process started. Before API 24 the platform does not tell, and the
     * time since sStartupTimeNanos is used.
     */
    public static long uptimeMillis() {
        if (Build.VERSION.SDK_INT >= 24) {
            return SystemClock.uptimeMillis() - Process.getStartUptimeMillis();
        }
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - sStartupTimeNanos);
    }

    /** Records the event's first occurrence; later ones keep the first time. */
    public static void onEvent(AppLifecycleEvent event) {
        sEvents.putIfAbsent(event, toTimestamp(System.nanoTime(), false));
    }
}
