package X;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One timed flow of a trace session under a marker id: values, named points and an end result
 * (setResult). It is written to the log when it ends; later calls do nothing.
 */
public final class PerfEvent {
    public final TraceSession session;
    public final int markerId;
    private final long startMs = SystemClock.uptimeMillis();
    private final Map<String, Object> values = new LinkedHashMap<>();
    private boolean ended;

    public PerfEvent(TraceSession session, Object parent, int markerId) {
        this.session = session;
        this.markerId = markerId;
    }

    public synchronized void putString(String key, String value) {
        if (!ended) {
            values.put(key, value);
        }
    }

    public synchronized void putLong(String key, long value) {
        if (!ended) {
            values.put(key, value);
        }
    }

    public synchronized void mark(String point) {
        if (!ended) {
            values.put("point:" + point, SystemClock.uptimeMillis() - startMs);
        }
    }

    public synchronized void recordError(Throwable error) {
        if (!ended) {
            values.put("error", error.getClass().getSimpleName() + ": " + error.getMessage());
        }
    }

    /** Ends the flow with its result code (2 success, 4 nothing to do). */
    public synchronized void setResult(short result) {
        if (ended) {
            return;
        }
        ended = true;
        Log.i("PerfEvent", "marker " + markerId + " session " + (session != null ? session.id : 0) + " result "
                + result + " after " + (SystemClock.uptimeMillis() - startMs) + " ms " + values);
    }

    public synchronized boolean isEnded() {
        return ended;
    }
}
