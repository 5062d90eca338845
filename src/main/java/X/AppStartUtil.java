package X;

import android.app.Application;
import android.os.Process;
import android.os.SystemClock;

public final class AppStartUtil {
    private AppStartUtil() {
    }

    /** When the application's process started, in milliseconds since the epoch. */
    public static long getAppStartTime(Application application) {
        long runningFor = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        return System.currentTimeMillis() - runningFor;
    }
}
