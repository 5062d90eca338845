package X;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks one at a time, in the order they were posted, on its own thread.
 */
public final class AudioTaskRunner implements Executor2 {
    public static final AudioTaskRunner INSTANCE = new AudioTaskRunner();
    /** The same runner, as an Executor2. */
    public static final Executor2 EXECUTOR = INSTANCE;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "AudioTaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    private AudioTaskRunner() {
    }

    public void post(Runnable task) {
        worker.execute(task);
    }

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
