package X;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs startup tasks one at a time on a background thread. Of the tasks waiting, the one with the
 * lowest priority value runs first; equal values run in the order scheduled.
 */
public final class StartupTaskQueue {
    private static final AtomicLong sequence = new AtomicLong();
    private static final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "StartupTaskQueue");
                thread.setDaemon(true);
                return thread;
            });

    private StartupTaskQueue() {
    }

    public static void schedule(StartupTask task, int priority) {
        worker.execute(new Entry(task, priority, sequence.getAndIncrement()));
    }

    private static final class Entry implements Runnable, Comparable<Entry> {
        private final Runnable task;
        private final int priority;
        private final long order;

        Entry(Runnable task, int priority, long order) {
            this.task = task;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public void run() {
            task.run();
        }

        @Override
        public int compareTo(Entry other) {
            int byPriority = Integer.compare(priority, other.priority);
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }
}
