package internal;

import android.os.Debug;
import android.os.SystemClock;

/**
 * A snapshot of the process's CPU time, heap use and wall clock, taken when built.
 */
public final class PerfStats {
    public final long threadCpuTimeNanos = Debug.threadCpuTimeNanos();
    public final long elapsedRealtime = SystemClock.elapsedRealtime();
    public final long usedHeapBytes = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
}
