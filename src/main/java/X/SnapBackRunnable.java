/*
 * Animates a photo's snap-back one frame at a time: each run moves the image by the part of
 * (deltaX, deltaY) not yet applied, then posts itself for the next animation frame until the time
 * is up.
 */
package X;

import android.os.SystemClock;

import com.facebook.lite.photoview.PhotoView;

/**
 * Moves a photo back inside its view by (deltaX, deltaY) over 100 ms. startTime is -1 until the
 * first frame.
 */
public final class SnapBackRunnable implements Runnable {
    private static final long DURATION_MS = 100L;

    public final PhotoView view;
    public boolean running;
    public boolean finished = true;
    public long startTime = -1L;
    public float deltaX;
    public float deltaY;
    private float doneX;
    private float doneY;

    public SnapBackRunnable(PhotoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (finished) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == -1L) {
            startTime = now;
            doneX = 0f;
            doneY = 0f;
        }
        float fraction = Math.min(1f, (now - startTime) / (float) DURATION_MS);
        float x = deltaX * fraction;
        float y = deltaY * fraction;
        // Moving by the difference from the last frame keeps the total at exactly deltaX, deltaY;
        // with deltaX 50, a frame at 40 ms moves 20, and one at 70 ms moves 15.
        PhotoView.translateImage(view, x - doneX, y - doneY);
        doneX = x;
        doneY = y;
        if (fraction >= 1f) {
            running = false;
            finished = true;
        } else {
            view.postOnAnimation(this);
        }
    }
}
