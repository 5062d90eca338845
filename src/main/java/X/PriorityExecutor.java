/*
 * Posts each task to one process-wide cached pool of daemon threads; the wrapper renames the
 * thread after the config prefix and priority, sets its Linux priority, runs the task and then
 * restores both. execute is the same as post.
 */
package X;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each task on a background thread at the given Linux thread priority. The threads are
 * shared by all PriorityExecutors and named after the thread config.
 */
public final class PriorityExecutor implements Executor2 {
    private static final AtomicInteger COUNT = new AtomicInteger();
    /**
     * A cached pool reuses idle threads and makes new ones on demand, so a task does not wait
     * behind another.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "PriorityExecutor-" + COUNT.incrementAndGet());
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    public final ThreadConfig threadConfig;
    public final int priority;

    public PriorityExecutor(ThreadConfig threadConfig, int priority) {
        this.threadConfig = threadConfig;
        this.priority = priority;
    }

    @Override
    public void post(Runnable task) {
        POOL.execute(() -> {
            Thread thread = Thread.currentThread();
            String poolName = thread.getName();
            // For example, prefix "io" and priority 10 give the name "io-p10".
            thread.setName(threadConfig.namePrefix + "-p" + priority);
            Process.setThreadPriority(priority);
            try {
                task.run();
            } finally {
                // Restored in finally, even when the task throws, because the pooled thread goes
                // on to run tasks of other executors with other priorities.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                thread.setName(poolName);
            }
        });
    }

    @Override
    public void execute(Runnable task) {
        post(task);
    }
}
