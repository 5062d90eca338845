package X;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor that schedules thread health checks when they have no dedicated thread:
 * one daemon thread, tasks in the order posted.
 */
public final class ThreadHealthDefaults {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ThreadHealthDefault");
        thread.setDaemon(true);
        return thread;
    });

    public static final Executor2 EXECUTOR = new Executor2() {
        @Override
        public void post(Runnable task) {
            worker.execute(task);
        }

        @Override
        public void execute(Runnable task) {
            worker.execute(task);
        }
    };

    private ThreadHealthDefaults() {
    }
}
