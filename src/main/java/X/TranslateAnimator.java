package X;

import android.os.SystemClock;

import com.facebook.lite.photoview.PhotoView;

/**
 * Turns a photo by distance degrees at progress degrees per millisecond; rotation is how far it
 * has turned. startTime is -1 until the first frame.
 */
public final class TranslateAnimator implements Runnable {
    public final PhotoView view;
    public boolean running;
    public boolean finished = true;
    public long startTime = -1L;
    public float distance;
    public float rotation;
    public float progress;

    public TranslateAnimator(PhotoView view) {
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
        }
        float turned = Math.abs(progress) * (now - startTime);
        float target = distance >= 0 ? Math.min(distance, turned) : Math.max(distance, -turned);
        view.rotateBy(target - rotation, false);
        rotation = target;
        if (target == distance) {
            running = false;
            finished = true;
        } else {
            view.postOnAnimation(this);
        }
    }
}
