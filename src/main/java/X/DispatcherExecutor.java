package X;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Dispatches tasks one at a time, in order, on a thread from the given factory.
 */
public final class DispatcherExecutor implements Executor {
    private final ExecutorService worker;

    public DispatcherExecutor(ThreadFactory threadFactory) {
        this.worker = Executors.newSingleThreadExecutor(threadFactory);
    }

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
