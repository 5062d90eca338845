package X;

import android.util.Log;

/**
 * Told of each marker the time spent tracker places; logs it with its time since the process
 * start.
 */
public final class TrackerListener {
    private static final String TAG = "TimeSpentTracker";

    public void onMark(PageInfo page, String name, StartupTimestamp timestamp) {
        Log.d(TAG, name + " at +" + timestamp.offset + " ms" + (page != null ? " on " + page : ""));
    }
}
