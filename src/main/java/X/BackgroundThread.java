package X;

import android.os.HandlerThread;

/**
 * The video views' background thread, for timeouts and periodic checks.
 */
public final class BackgroundThread {
    public static final ThreadHandler HANDLER;

    static {
        HandlerThread thread = new HandlerThread("video-background");
        thread.start();
        HANDLER = new ThreadHandler(thread.getLooper());
    }

    private BackgroundThread() {
    }
}
