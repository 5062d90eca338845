package X;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The main activity's startup and time-spent logger. It places named marks in the time spent
 * session, and follows which activity is current (A06), which was before it (A05), whether the
 * current one stopped (A0A) and whether it shows (A0E). A0C asks the next resume to report the
 * session again.
 */
public final class _0Di {
    private static final _0Di INSTANCE = new _0Di();

    public volatile String A06;
    public volatile String A05;
    public volatile boolean A0A;
    public volatile boolean A0C;
    public volatile boolean A0E;
    private volatile PageInfo currentPage;

    public static _0Di getInstance() {
        return INSTANCE;
    }

    /**
     * Places the mark in the time spent session (TimeSpentTracker), at the mark's time: its age on
     * its own clock is taken from now on the tracker's clock.
     */
    private void record(PageInfo page, _0Dh time, String name, Map extras) {
        long ageMillis = (time.A01 ? SystemClock.uptimeMillis() : System.currentTimeMillis()) - time.A00;
        StartupTimestamp timestamp =
                StartupClock.toTimestamp(System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(ageMillis), false);
        TimeSpentTracker.markCustomAt(TimeSpentTracker.getInstance(), page, timestamp, name, extras);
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
