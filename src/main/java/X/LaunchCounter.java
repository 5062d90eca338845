package X;

import android.content.SharedPreferences;

/**
 * How many times the app was started before this process. The stored count is read and raised
 * once per process, so A01() stays the same for the whole run: 0 on the very first start.
 */
public final class LaunchCounter {
    private static final String KEY = "app_launch_count";
    private Long previousLaunches;

    public synchronized long A01() {
        if (previousLaunches == null) {
            SharedPreferences prefs = internal.LitePrefs.prefs();
            long count = prefs.getLong(KEY, 0L);
            prefs.edit().putLong(KEY, count + 1).apply();
            previousLaunches = count;
        }
        return previousLaunches;
    }
}
