package X;

import java.util.Map;

/**
 * Places the app's startup and time spent markers in the current session. Markers placed while
 * there is no session (before Application.onCreate starts one) are dropped.
 */
public final class TimeSpentTracker {
    private static final TimeSpentTracker INSTANCE = new TimeSpentTracker();

    /** Whether this session's markers are sampled for upload. */
    public volatile boolean sampled;
    public volatile TrackerSession session;
    public final StartupFlags startupFlags = new StartupFlags();
    /** The kind of start of the current session, and of the first session in this process. */
    public volatile Integer startType;
    public volatile Integer firstStartType;
    /** Told of each marker placed; may be null. */
    public volatile TrackerListener listener;
    /** The activities in view now and before, and whether the current one is stopped or visible. */
    public volatile String currentActivityName;
    public volatile String previousActivityName;
    public volatile boolean stopped;
    public volatile boolean visible;

    public static TimeSpentTracker getInstance() {
        return INSTANCE;
    }

    /** The page may be null; so may the extras. */
    public void markAt(PageInfo page, StartupTimestamp timestamp, ProfiloMarker marker, Map extras) {
        place(page, timestamp, String.valueOf(marker), extras);
    }

    public void mark(PageInfo page, ProfiloMarker marker) {
        markAt(page, now(), marker, null);
    }

    public void markNow(ProfiloMarker marker) {
        markAt(null, now(), marker, null);
    }

    public void markWithData(PageInfo page, ProfiloMarker marker, Map extras) {
        markAt(page, now(), marker, extras);
    }

    public void markCustom(String name) {
        markCustomAt(this, null, now(), name, null);
    }

    public static void markCustomAt(TimeSpentTracker tracker, PageInfo page, StartupTimestamp timestamp, String name,
            Map extras) {
        tracker.place(page, timestamp, name, extras);
    }

    /** An activity started showing, on the window's page. */
    public void trackStart(WindowHolder window, PageInfo page, String activityName) {
        visible = true;
        stopped = false;
        markCustomAt(this, page, now(), "activity_start " + activityName, null);
    }

    /** The current activity resumed, on the given page (null without an active window). */
    public static void trackResume(TimeSpentTracker tracker, PageInfo page) {
        tracker.visible = true;
        tracker.stopped = false;
        markCustomAt(tracker, page, now(), "activity_resume " + tracker.currentActivityName, null);
    }

    /** An activity ended; the current one is forgotten when it is that one. */
    public void endActivity(String activityName) {
        if (activityName.equals(currentActivityName)) {
            previousActivityName = currentActivityName;
            currentActivityName = null;
            visible = false;
        }
        markCustom("activity_end " + activityName);
    }

    private static StartupTimestamp now() {
        return StartupClock.toTimestamp(System.nanoTime(), false);
    }

    @SuppressWarnings("unchecked")
    private void place(PageInfo page, StartupTimestamp timestamp, String name, Map extras) {
        TrackerSession current = session;
        if (current == null) {
            return;
        }
        current.add(name, timestamp, extras);
        TrackerListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onMark(page, name, timestamp);
        }
    }
}
