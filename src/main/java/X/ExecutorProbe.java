package X;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Measures how long an executor takes to start a task, for health checks.
 */
public final class ExecutorProbe {
    public final ExecutorService executor;

    public ExecutorProbe(ExecutorService executor) {
        this.executor = executor;
    }

    /** The delay in nanoseconds before a task ran, or -1 if it didn't run within the timeout. */
    public long probe(long timeoutNanos) {
        long submitted = System.nanoTime();
        Future<Long> started = executor.submit(System::nanoTime);
        try {
            return started.get(timeoutNanos, TimeUnit.NANOSECONDS) - submitted;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1L;
        } catch (ExecutionException | TimeoutException e) {
            started.cancel(false);
            return -1L;
        }
    }
}
