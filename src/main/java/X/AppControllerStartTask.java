package X;

/**
 * Counts the app controller's starts and keeps the time of the last one in the preferences.
 */
public final class AppControllerStartTask implements Runnable {
    public static final String COUNT_KEY = "app_controller_start_count";
    public static final String TIME_KEY = "app_controller_last_start_time";
    private final AppState appState;

    public AppControllerStartTask(AppState appState) {
        this.appState = appState;
    }

    @Override
    public void run() {
        synchronized (appState) {
            LitePrefs.putInt(COUNT_KEY, LitePrefs.getInt(COUNT_KEY, 0) + 1);
            LitePrefs.putLong(TIME_KEY, System.currentTimeMillis());
        }
    }
}
