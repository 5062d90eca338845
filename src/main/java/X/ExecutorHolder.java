package X;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor that prepares videos off the calling thread.
 */
public final class ExecutorHolder {
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(
            task -> new Thread(task, "video-prepare"));

    private ExecutorHolder() {
    }
}
