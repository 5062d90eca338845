/*
 * Per-frame fling animation for a PhotoView: each run moves the image by velocity times elapsed
 * time, decays the velocity, and reposts itself until the image stops moving.
 */
package X;

import android.os.SystemClock;

import com.facebook.lite.photoview.PhotoView;

/**
 * Keeps a flung photo moving, slowing down, until it stops or meets an edge. startTime is -1
 * until the first frame.
 */
public final class FlingRunnable implements Runnable {
    private static final float DECAY_PER_SECOND = 0.02f;
    private static final float MIN_VELOCITY = 50f;

    public final PhotoView view;
    public boolean running;
    public boolean finished = true;
    public long startTime = -1L;
    public float velocityX;
    public float velocityY;

    public FlingRunnable(PhotoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (finished) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The first frame measures no elapsed time, so it moves nothing and only records the start
        // time.
        float seconds = startTime == -1L ? 0f : (now - startTime) / 1000f;
        startTime = now;
        boolean moved = PhotoView.translateImage(view, velocityX * seconds, velocityY * seconds);
        // Velocity shrinks to 2% of its value per second of elapsed time; after half a second
        // about 14% is left, since 0.02 to the power 0.5 is about 0.141.
        float decay = (float) Math.pow(DECAY_PER_SECOND, seconds);
        velocityX *= decay;
        velocityY *= decay;
        if (!moved || Math.hypot(velocityX, velocityY) < MIN_VELOCITY) {
            running = false;
            finished = true;
            PhotoView.centerWithinBounds(view, false);
            return;
        }
        view.postOnAnimation(this);
    }
}
