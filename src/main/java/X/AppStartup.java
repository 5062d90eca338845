package X;

/**
 * Readies the app in a process that a background job started, before the job's work runs.
 */
public final class AppStartup {
    private AppStartup() {
    }

    public static void start() {
        AppState.instance.initializeInBackground();
    }
}
