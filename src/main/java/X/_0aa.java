package X;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detects a start that keeps failing. Each start counts an attempt in its preferences (A00); a
 * start that gets through resets the count. A01 lets one check run per process, A02 marks that
 * it ran, and A03 moves it off the main thread.
 */
public final class _0aa {
    public static final String PREFS_NAME = "startup_loop_detector";
    public static final boolean A03 = ConfigProvider.getBoolean(4410, false);
    private static volatile _0aa instance;

    public final SharedPreferences A00;
    public final AtomicBoolean A01 = new AtomicBoolean(true);
    public volatile boolean A02;

    private _0aa(Context context) {
        A00 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static _0aa A00() {
        if (instance == null) {
            synchronized (_0aa.class) {
                if (instance == null) {
                    instance = new _0aa(_05g.A01());
                }
            }
        }
        return instance;
    }

    /** Counts this start as an attempt. */
    public static void A01(_0aa detector) {
        int attempts = detector.A00.getInt("startup_attempts", 0);
        detector.A00.edit().putInt("startup_attempts", attempts + 1).commit();
    }

    /**
     * A loop was detected: the cached payloads, which a bad one may cause, are removed and the
     * count starts again.
     */
    public static void A02(_0aa detector) {
        int removed = _1Ti.A00.A01(_0To.A00().A02);
        Log.w("StartupLoopDetector", "cleared " + removed + " cached payloads");
        detector.A00.edit().putInt("startup_attempts", 0).commit();
    }

    /** The start got through. */
    public void A03() {
        A00.edit().putInt("startup_attempts", 0).apply();
    }
}
