/*
 * Runs a linear zoom frame by frame: animate stores the target and start time and posts this
 * runnable only when idle, so a call mid-run retargets the same loop. Each run applies the scale
 * for the elapsed fraction and reposts until the fraction reaches one or stopped is set.
 */
package X;

import android.os.SystemClock;

import com.facebook.lite.photoview.PhotoView;

/**
 * Animates a photo view's zoom from one scale to another around a point. active is set while
 * it runs; stopped ends it early.
 */
public final class ZoomAnimator implements Runnable {
    public final PhotoView view;
    public boolean active;
    public boolean stopped;
    private float fromScale;
    private float toScale;
    private float centerX;
    private float centerY;
    private long durationMs;
    private long startTime;

    public ZoomAnimator(PhotoView view) {
        this.view = view;
    }

    public void animate(float from, float to, float x, float y, long duration) {
        fromScale = from;
        toScale = to;
        centerX = x;
        centerY = y;
        // At least 1 ms, so the division below never has a zero divisor.
        durationMs = Math.max(1L, duration);
        startTime = SystemClock.uptimeMillis();
        stopped = false;
        if (!active) {
            active = true;
            view.post(this);
        }
    }

    @Override
    public void run() {
        if (stopped) {
            active = false;
            return;
        }
        // From scale 1 to 3 over 200 ms, 50 ms in gives fraction 0.25 and scale 1.5.
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) durationMs);
        float scale = fromScale + (toScale - fromScale) * fraction;
        PhotoView.applyScale(view, scale, centerX, centerY, fraction >= 1f);
        if (fraction >= 1f) {
            active = false;
        } else {
            view.postOnAnimation(this);
        }
    }
}
