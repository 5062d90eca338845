package X;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * The main activity's startup and time-spent logger. It records named marks, and follows which
 * activity is current (A06), which was before it (A05), whether the current one stopped (A0A)
 * and whether it shows (A0E). A0C asks the next resume to report the session again.
 */
public final class _0Di {
    private static final _0Di INSTANCE = new _0Di();
    private static final int MAX_MARKS = 200;

    public volatile String A06;
    public volatile String A05;
    public volatile boolean A0A;
    public volatile boolean A0C;
    public volatile boolean A0E;
    private volatile PageInfo currentPage;
    private final Deque<String> marks = new ArrayDeque<>();

    public static _0Di getInstance() {
        return INSTANCE;
    }

    /** The latest marks, oldest first. */
    public synchronized String[] recentMarks() {
        return marks.toArray(new String[0]);
    }

    private synchronized void record(PageInfo page, _0Dh time, String name, Map extras) {
        String line = name + " @" + time + (page != null && page.pageName != null ? " page=" + page.pageName : "")
                + (extras != null && !extras.isEmpty() ? " " + extras : "");
        if (marks.size() == MAX_MARKS) {
            marks.removeFirst();
        }
        marks.addLast(line);
        Log.v("StartupLogger", line);
    }

    private static _0Dh now() {
        return new _0Dh(SystemClock.uptimeMillis(), true);
    }

    public void A0C(_0FZ marker) {
        record(currentPage, now(), marker.name(), null);
    }

    public void A08(PageInfo page, _0FZ marker) {
        record(page, now(), marker.name(), null);
    }

    public void A0A(PageInfo page, String name) {
        record(page, now(), name, null);
    }

    public void A07(PageInfo page, _0Dh time, _0FZ marker, Map extras) {
        record(page, time, marker.name(), extras);
    }

    /** A custom mark at a given time; flags are kept with the mark. */
    public void A0B(_0Dh time, String name, Map extras, long flags) {
        record(currentPage, time, name + (flags != 0 ? " flags=0x" + Long.toHexString(flags) : ""), extras);
    }

    /** The current activity resumed, on the given page. */
    public static void A03(_0Di logger, PageInfo page) {
        logger.A0A = false;
        logger.A0E = true;
        if (page != null) {
            logger.currentPage = page;
        }
        logger.record(page, now(), "activity_resumed " + logger.A06, null);
    }

    /** An activity started: it becomes visible and, if new, current. */
    public void A06(_0P1 session, PageInfo page, String activityName) {
        A0E = true;
        A0A = false;
        if (page != null) {
            currentPage = page;
        }
        record(page, now(), "activity_started " + activityName + (session == null ? " (no session)" : ""), null);
    }

    /** An activity was destroyed; the current one is forgotten when it is that one. */
    public void A0E(String activityName) {
        if (activityName.equals(A06)) {
            A05 = A06;
            A06 = null;
            A0E = false;
        }
        record(currentPage, now(), "activity_destroyed " + activityName, null);
    }
}
