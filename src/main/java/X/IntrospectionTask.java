package X;

import android.util.Log;

/**
 * Logs, for a debuggable build, how the process looks once started: its threads and heap.
 */
public final class IntrospectionTask implements Runnable {
    @Override
    public void run() {
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        Log.d("AppIntrospection", "threads=" + Thread.activeCount() + " heap_used_kb=" + usedKb + " heap_max_kb="
                + runtime.maxMemory() / 1024);
    }
}
