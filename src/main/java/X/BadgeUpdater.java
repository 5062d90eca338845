package X;

/**
 * Keeps the app icon's badge up to date; at most one badge update waits at a time.
 */
public final class BadgeUpdater {
    public static final BadgeUpdater INSTANCE = new BadgeUpdater();
    public static final TaskScheduler executor = new TaskScheduler("BadgeUpdater");

    /** The update waiting to run; null when none does. */
    public volatile ScheduledTask pendingTask;

    private BadgeUpdater() {
    }
}
