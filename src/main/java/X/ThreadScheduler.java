package X;

/**
 * Hands work to the main thread.
 */
public final class ThreadScheduler {
    public void post(Runnable task) {
        TaskRunners.main.post(task);
    }
}
