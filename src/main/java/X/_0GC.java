package X;

import android.os.SystemClock;

/**
 * Logs the main activity's life for time spent: creation (A03), user input (A02), pause (A00)
 * and resume (A01).
 */
public final class _0GC {
    public static volatile String createdActivity;
    public static volatile long lastInteractionMs;
    public static volatile long resumedAtMs;
    public static volatile long foregroundMs;

    private _0GC() {
    }

    public static void A03(String activityName) {
        createdActivity = activityName;
    }

    public static void A02() {
        lastInteractionMs = SystemClock.uptimeMillis();
    }

    public static void A01() {
        resumedAtMs = SystemClock.uptimeMillis();
    }

    public static void A00() {
        long resumed = resumedAtMs;
        if (resumed != 0) {
            foregroundMs += SystemClock.uptimeMillis() - resumed;
            resumedAtMs = 0;
        }
    }
}
