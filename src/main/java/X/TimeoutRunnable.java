package X;

import android.net.Uri;

import com.facebook.lite.silentapp.SilentAppActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * When the server takes too long, the link opens in the app, unless the answer came first (the
 * shared done flag).
 */
public final class TimeoutRunnable implements Runnable {
    private final Uri uri;
    private final SilentAppActivity activity;
    private final PerfEvent perfEvent;
    private final String requestId;
    private final AtomicBoolean done;

    public TimeoutRunnable(Uri uri, SilentAppActivity activity, PerfEvent perfEvent, String requestId, AtomicBoolean done) {
        this.uri = uri;
        this.activity = activity;
        this.perfEvent = perfEvent;
        this.requestId = requestId;
        this.done = done;
    }

    @Override
    public void run() {
        if (done.compareAndSet(false, true)) {
            activity.forwardToMainActivity(uri, perfEvent, requestId, "timeout");
        }
    }
}
