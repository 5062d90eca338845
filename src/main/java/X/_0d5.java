package X;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

/**
 * A session's lifecycle tracker. A03 fires an event; a backgrounding event fires only after a
 * short delay, and A02 cancels it if the activity comes back first. A fired event leaves its
 * mark in A01 for the next resume.
 */
public final class _0d5 {
    /** How long a backgrounding waits before it counts. */
    public static final long BACKGROUND_DELAY_MS = 1000L;

    public final _0d9 A01;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<_0d7, Runnable> pending = new EnumMap<>(_0d7.class);

    public _0d5(_0P1 session) {
        this.A01 = new _0d9(session);
    }

    public synchronized void A02(_0d7 event) {
        Runnable task = pending.remove(event);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public synchronized void A03(_0d7 event) {
        A02(event);
        Runnable task = () -> {
            synchronized (_0d5.this) {
                pending.remove(event);
            }
            fire(event);
        };
        if (event == _0d7.APP_LAUNCHED) {
            fire(event);
            return;
        }
        pending.put(event, task);
        handler.postDelayed(task, BACKGROUND_DELAY_MS);
    }

    private void fire(_0d7 event) {
        Log.d("SessionLifecycle", "event " + event);
        switch (event) {
            case APP_LAUNCHED:
                break;
            case ACTIVITY_BACKGROUNDED:
            case ACTIVITY_BACKGROUNDED_ON_BACK:
            case ACTIVITY_DESTROYED:
                A01.A03 = true;
                A01.A04 = true;
                break;
        }
    }
}
