package X;

import com.facebook.lite.background.DelayedBackgroundDetector;

/**
 * The background detector's delayed check: if no activity has resumed since the pause that
 * scheduled it, the app is now in the background and the detector's listeners are told so.
 */
public final class BackgroundCheckRunnable implements Runnable {
    private final DelayedBackgroundDetector detector;

    public BackgroundCheckRunnable(DelayedBackgroundDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        // Cleared first, so the next pause schedules a new check.
        detector.checkScheduled = false;
        if (detector.activityPaused && !Boolean.TRUE.equals(detector.backgrounded)) {
            detector.backgrounded = Boolean.TRUE;
            for (ForegroundListener listener : detector.foregroundListeners) {
                listener.onBackground();
            }
        }
    }
}
