package X;

import android.os.Handler;
import android.os.Looper;

/**
 * The session heartbeat (A05): while running it tells the server every minute that the app is
 * in use. A03 stops it; A02 starts it.
 */
public final class _0uH {
    public static final long INTERVAL_MS = 60_000L;
    public static final _0uH A05 = new _0uH();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            _0P1 session = _0Gl.instance.A13;
            if (session != null) {
                session.A0j();
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };
    private boolean running;

    public synchronized void A02() {
        if (!running) {
            running = true;
            handler.postDelayed(beat, INTERVAL_MS);
        }
    }

    public synchronized void A03() {
        running = false;
        handler.removeCallbacks(beat);
    }
}
