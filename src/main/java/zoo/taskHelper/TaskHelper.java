package zoo.taskHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work (the update download) off the caller's thread.
 */
public final class TaskHelper {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "zoo-task");
        t.setDaemon(true);
        return t;
    });

    private TaskHelper() {
    }

    public static void runThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
