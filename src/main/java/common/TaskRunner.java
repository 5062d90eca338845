/*
 * Wraps one executor; DEFAULT uses the shared background executor, and post only hands the task
 * over, so threads and ordering depend on that executor.
 */
package common;

import X.BackgroundExecutors;

import java.util.concurrent.Executor;

/**
 * Runs short tasks off the calling thread.
 */
public final class TaskRunner {
    public static final TaskRunner DEFAULT = new TaskRunner(BackgroundExecutors.DEFAULT);

    private final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
