package X;

/**
 * Marks, in the time spent markers, each time a main entry point comes to the foreground or
 * leaves it.
 */
public final class MainEntryForegroundListener implements ForegroundListener {
    @Override
    public void onForeground() {
        TimeSpentTracker.getInstance().markCustom("main_entry_point_foreground");
    }

    @Override
    public void onBackground() {
        TimeSpentTracker.getInstance().markCustom("main_entry_point_background");
    }
}
