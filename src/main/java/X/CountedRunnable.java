package X;

/**
 * A task on a LazyHandlerThread that takes itself off the thread's pending count once run.
 */
public final class CountedRunnable implements Runnable {
    private final LazyHandlerThread thread;
    private final Runnable task;

    public CountedRunnable(LazyHandlerThread thread, Runnable task) {
        this.thread = thread;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            thread.pendingTasks.decrementAndGet();
        }
    }
}
