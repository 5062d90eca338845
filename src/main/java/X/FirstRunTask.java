package X;

/**
 * Runs a first-run listener as a background task.
 */
public final class FirstRunTask implements Runnable {
    private final FirstRunListener listener;

    public FirstRunTask(FirstRunListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFirstRun();
    }
}
