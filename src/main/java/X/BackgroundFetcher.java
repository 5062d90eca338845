package X;

import android.os.SystemClock;

/**
 * Keeps how long the app stayed in the background, so that data fetched before can be judged
 * stale when it returns.
 */
public final class BackgroundFetcher {
    public static volatile BackgroundFetcher sInstance;
    /** -1 while in the foreground. */
    private volatile long backgroundSinceMillis = -1L;
    public volatile long lastBackgroundMillis;

    public void onBackground() {
        backgroundSinceMillis = SystemClock.elapsedRealtime();
    }

    public void onForeground() {
        long since = backgroundSinceMillis;
        if (since >= 0L) {
            lastBackgroundMillis = SystemClock.elapsedRealtime() - since;
            backgroundSinceMillis = -1L;
        }
    }
}
