package X;

/**
 * Logs the activities' lifecycle steps and user interaction into the process's LifecycleLog.
 */
public final class ActivityLifecycleLogger {
    public static final LifecycleLog INSTANCE = new LifecycleLog();
    /** Callbacks that feed this log, for registering with the application. */
    public static final ActivityCallbacks callbacks = new ActivityCallbacks();

    private ActivityLifecycleLogger() {
    }

    public static void logCreate(String activityName) {
        INSTANCE.record("create " + activityName);
    }

    public static void logResume() {
        INSTANCE.record("resume");
    }

    public static void logPause() {
        INSTANCE.record("pause");
    }

    public static void logUserInteraction() {
        INSTANCE.recordInteraction();
    }
}
