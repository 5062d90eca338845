package X;

/**
 * The shared task runners.
 */
public final class TaskRunners {
    /** Runs on the main thread. */
    public static final TaskRunner main = TaskRunner.instance;

    private TaskRunners() {
    }
}
