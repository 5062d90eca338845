/*
 * Keeps one AtomicLong per thread name in a concurrent map, and report adds each duration to that
 * name's counter, so many threads can report at once.
 */
package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Adds up, per thread name, the time spent in traced spans.
 */
public final class FuryThreadReporter {
    public final ThreadUtilImpl threadUtil;
    public final Map<String, AtomicLong> nanosByThread = new ConcurrentHashMap<>();

    public FuryThreadReporter(ThreadUtilImpl threadUtil) {
        this.threadUtil = threadUtil;
    }

    public void report(String threadName, long durationNanos) {
        // computeIfAbsent makes a name's counter atomically on its first report; a zero duration,
        // as for events, creates the entry without adding time.
        nanosByThread.computeIfAbsent(threadName, name -> new AtomicLong()).addAndGet(durationNanos);
    }
}
