/*
 * Wraps a single-thread scheduled executor whose one thread takes the given name; each scheduled
 * run comes back as a ScheduledTask.
 */
package X;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks after a delay on one background thread.
 */
public final class TaskScheduler {
    private final ScheduledExecutorService executor;

    public TaskScheduler(String threadName) {
        executor = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, threadName);
            // A daemon thread alone does not hold the JVM open while tasks wait.
            thread.setDaemon(true);
            return thread;
        });
    }

    public ScheduledTask schedule(Runnable task, TimeUnit unit, long delay) {
        // This method takes the unit before the delay, while executor.schedule wants the delay
        // first.
        return new ScheduledTask(executor.schedule(task, delay, unit));
    }
}
