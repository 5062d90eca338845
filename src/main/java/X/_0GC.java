package X;

/**
 * Logs the main activity's life for time spent, into the same log as the other activities
 * (ActivityLifecycleLogger): creation (A03), user input (A02), pause (A00) and resume (A01).
 */
public final class _0GC {
    private _0GC() {
    }

    public static void A03(String activityName) {
        ActivityLifecycleLogger.logCreate(activityName);
    }

    public static void A02() {
        ActivityLifecycleLogger.logUserInteraction();
    }

    public static void A01() {
        ActivityLifecycleLogger.logResume();
    }

    public static void A00() {
        ActivityLifecycleLogger.logPause();
    }
}
