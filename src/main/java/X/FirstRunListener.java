package X;

/**
 * Work for the first run after an install or update: logs the install or upgrade.
 */
public final class FirstRunListener {
    public final int kind;

    public FirstRunListener(int kind) {
        this.kind = kind;
    }

    public void onFirstRun() {
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_first_run");
        event.addBoolean("first_run", FirstRunState.firstRun);
        event.addBoolean("first_run_on_upgrade", FirstRunState.firstRunOnUpgrade);
        AnalyticsEvent.log(event, LogPolicy.MUST_HAVE);
    }
}
