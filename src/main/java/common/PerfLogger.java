package common;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

/**
 * Writes perf events and marker points to the log with the time since boot, under the trace
 * they belong to (if any) and with their extras.
 */
public final class PerfLogger {
    private static final String TAG = "PerfLogger";
    private static final PerfLogger INSTANCE = new PerfLogger();

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void recordEvent(PerfEvent event) {
        recordEvent(null, event, null);
    }

    public void recordEvent(String traceId, PerfEvent event) {
        recordEvent(traceId, event, null);
    }

    public void recordEvent(String traceId, PerfEvent event, Map<String, Object> extras) {
        Log.d(TAG, SystemClock.elapsedRealtime() + " " + event + (traceId != null ? " trace=" + traceId : "")
                + (extras != null ? " " + extras : ""));
    }

    public void markerPoint(int markerId, String point) {
        Log.d(TAG, SystemClock.elapsedRealtime() + " marker " + markerId + ": " + point);
    }
}
