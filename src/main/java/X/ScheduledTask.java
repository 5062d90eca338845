package X;

import java.util.concurrent.ScheduledFuture;

/**
 * A task waiting on a TaskScheduler.
 */
public final class ScheduledTask {
    private final ScheduledFuture<?> future;

    public ScheduledTask(ScheduledFuture<?> future) {
        this.future = future;
    }

    /** Drops the task if it has not started yet. */
    public void release() {
        future.cancel(false);
    }
}
