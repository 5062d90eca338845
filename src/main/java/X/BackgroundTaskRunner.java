package X;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs background tasks on one thread, now or repeatedly.
 */
public final class BackgroundTaskRunner {
    public static final BackgroundTaskRunner INSTANCE = new BackgroundTaskRunner();
    /** Runs each task on the runner's thread. */
    public static final Executor executor = task -> INSTANCE.post(task);
    public static final Executor DEFAULT_EXECUTOR = executor;

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "BackgroundTaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundTaskRunner() {
    }

    public void post(Runnable task) {
        scheduler.execute(task);
    }

    /**
     * Runs the task count times, the first one interval units from now and each next one interval
     * units after the previous one ended.
     */
    public void scheduleRepeating(Runnable task, TimeUnit unit, int interval, int count) {
        if (count > 0) {
            scheduler.schedule(() -> {
                try {
                    task.run();
                } finally {
                    scheduleRepeating(task, unit, interval, count - 1);
                }
            }, interval, unit);
        }
    }
}
