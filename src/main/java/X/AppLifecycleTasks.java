package X;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work deferred from startup: run one at a time, in the order scheduled, on a background thread.
 * A task that throws is reported and the next one still runs.
 */
public final class AppLifecycleTasks {
    public static final AppLifecycleTasks INSTANCE = new AppLifecycleTasks();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "AppLifecycleTasks");
        thread.setDaemon(true);
        return thread;
    });

    private AppLifecycleTasks() {
    }

    public void schedule(Runnable task) {
        worker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                ErrorReporter2.INSTANCE.report("AppLifecycleTasks", e, (short) 0);
            }
        });
    }
}
