package shared;

import java.util.HashSet;
import java.util.Set;

/**
 * Takes snapshots of the process's Java threads. Started and finished counts cover the threads
 * seen by any snapshot so far, so they grow from the first snapshot on.
 */
public final class ThreadStatsReader {
    private static final Set<Long> sSeenThreadIds = new HashSet<>();

    private ThreadStatsReader() {
    }

    /** Null when the threads can't be listed. */
    public static synchronized ThreadStatsSnapshot getSnapshot() {
        Set<Thread> threads;
        try {
            threads = Thread.getAllStackTraces().keySet();
        } catch (SecurityException e) {
            return null;
        }
        int running = 0;
        int waiting = 0;
        int blocked = 0;
        int sleeping = 0;
        for (Thread thread : threads) {
            sSeenThreadIds.add(thread.getId());
            switch (thread.getState()) {
                case RUNNABLE:
                    running++;
                    break;
                case WAITING:
                    waiting++;
                    break;
                case BLOCKED:
                    blocked++;
                    break;
                case TIMED_WAITING:
                    sleeping++;
                    break;
                default:
                    break;
            }
        }
        int started = sSeenThreadIds.size();
        return new ThreadStatsSnapshot(started, started - threads.size(), running, waiting, blocked, sleeping,
                threads.size());
    }
}
