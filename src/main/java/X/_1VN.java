package X;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A periodic regression experiment: every period, one time in sampleRate, the target thread is
 * held up for the regression time (sleeping or busy), to measure what such a slowdown costs.
 * allowedScreens, when given, limits it to those screens. The hold-up never exceeds 5 s. A08
 * holds the configured regressions by thread (guarded by _1VN.class).
 */
public final class _1VN {
    public static final long MAX_REGRESSION_MS = 5000L;
    public static final Map<_1VO, _1VN> A08 = new HashMap<>();

    public final _1VP A01;
    public final _1VO A02;
    public final Integer A03;
    public final List<String> A04;
    public final int A05;
    public final int A06;
    public final long A07;
    private final Random random = new Random();
    private boolean started;

    public _1VN(_1VP type, _1VO thread, Integer screenType, List<String> allowedScreens, int periodSeconds,
            int sampleRate, long regressionTimeMs) {
        this.A01 = type;
        this.A02 = thread;
        this.A03 = screenType;
        this.A04 = allowedScreens;
        this.A05 = periodSeconds;
        this.A06 = sampleRate;
        this.A07 = Math.max(0L, Math.min(regressionTimeMs, MAX_REGRESSION_MS));
    }

    /** Starts the regression on its thread, once its looper is known; true once running. */
    public synchronized boolean A00() {
        if (started) {
            return true;
        }
        Looper looper;
        synchronized (_1VQ.class) {
            looper = _1VQ.A00.get(A02);
        }
        if (looper == null || A05 <= 0) {
            return false;
        }
        started = true;
        Handler handler = new Handler(looper);
        long periodMs = A05 * 1000L;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (A06 > 0 && random.nextInt(A06) == 0 && screenAllowed()) {
                    holdUp();
                }
                handler.postDelayed(this, periodMs);
            }
        }, periodMs);
        return true;
    }

    private boolean screenAllowed() {
        if (A04 == null) {
            return true;
        }
        _0j6 screen = _0am.A00();
        return screen != null && A04.contains(screen.AF3());
    }

    private void holdUp() {
        if (A01 == _1VP.SLEEP) {
            SystemClock.sleep(A07);
        } else {
            long end = SystemClock.uptimeMillis() + A07;
            while (SystemClock.uptimeMillis() < end) {
                Thread.onSpinWait();
            }
        }
    }
}
