package X;

/**
 * Puts the thread it runs on back to a saved priority.
 */
public final class _1TZ implements Runnable {
    private final Integer priority;

    public _1TZ(Integer priority) {
        this.priority = priority;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(priority);
    }
}
