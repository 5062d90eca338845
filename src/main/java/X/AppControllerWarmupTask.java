package X;

/**
 * Warms what the app controller reads first: the preference file and the logged-in session.
 */
public final class AppControllerWarmupTask implements Runnable {
    private final AppState appState;

    public AppControllerWarmupTask(AppState appState) {
        this.appState = appState;
    }

    @Override
    public void run() {
        internal.LitePrefs.prefs().getAll();
        appState.session.load();
    }
}
