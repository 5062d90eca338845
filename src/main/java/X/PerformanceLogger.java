package X;

import android.util.Log;

/**
 * Performance markers: named points and annotations on numbered markers, written to the log.
 */
public class PerformanceLogger {
    private static final String TAG = "PerformanceLogger";

    public void markerPoint(int markerId, String point) {
        Log.d(TAG, markerId + " point " + point);
    }

    public void markerAnnotate(int markerId, String key, boolean value) {
        Log.d(TAG, markerId + " annotate " + key + "=" + value);
    }
}
