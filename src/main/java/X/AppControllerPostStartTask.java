package X;

/**
 * Logs that the app controller finished starting, with its start count and the user state.
 */
public final class AppControllerPostStartTask implements Runnable {
    private final AppState appState;

    public AppControllerPostStartTask(AppState appState) {
        this.appState = appState;
    }

    @Override
    public void run() {
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_app_controller_started");
        event.addLong("start_count", LitePrefs.getInt(AppControllerStartTask.COUNT_KEY, 0));
        event.addBoolean("logged_in", appState.session.getUserId() != null);
        event.addBoolean("fg", AppStateFlags.isForeground.get());
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}
