/*
 * Each orientation reading is rounded to a quarter turn, and the view is turned the short way
 * round, through at most half a turn, to face the opposite angle.
 */
package X;

import android.content.Context;
import android.view.OrientationEventListener;

import com.facebook.lite.photoview.PhotoView;

/**
 * Turns the photo with the phone, in quarter turns, so it stays upright while the screen keeps
 * its orientation.
 */
public final class OrientationListener extends OrientationEventListener {
    private final PhotoView view;

    public OrientationListener(Context context, PhotoView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // For example, 44 gives 0, 46 gives 90, and 350 gives (395 / 90) % 4 = 0.
        int quarter = ((orientation + 45) / 90 % 4) * 90;
        float wanted = (360 - quarter) % 360;
        float current = ((view.rotation % 360) + 360) % 360;
        float delta = wanted - current;
        // Takes the short way: wanted 270 with current 0 gives 270, which becomes -90.
        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }
        // Skipped while the view's animator runs; the next reading tries again.
        if (delta != 0 && !view.translateAnimator.running) {
            view.rotateBy(delta, true);
        }
    }
}
