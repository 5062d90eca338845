package X;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pools for background work that may run in parallel.
 */
public final class BackgroundExecutors {
    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BackgroundExecutors");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutors() {
    }
}
