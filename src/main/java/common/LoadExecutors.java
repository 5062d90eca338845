package common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for module loads.
 */
public final class LoadExecutors {
    /** One background thread, so that scheduled loads run in order, off the caller's thread. */
    public static final Executor defaultExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "module-load");
        thread.setDaemon(true);
        return thread;
    });

    private LoadExecutors() {
    }
}
