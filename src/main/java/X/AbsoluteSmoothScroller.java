package X;

import android.content.Context;
import android.util.DisplayMetrics;

import com.facebook.lite.components.scroll.AbsoluteLayoutManager;

/**
 * Smooth-scrolls an AbsoluteLayoutManager's list at millisPerPixel, bringing the target to the
 * list's start (its end for a reversed list), and tells callback when done.
 */
public class AbsoluteSmoothScroller extends BaseSmoothScroller {
    /** Speed of 25 ms per inch, as the platform's default. */
    private static final float MILLIS_PER_INCH = 25.0f;

    public float millisPerPixel;
    public DisplayMetrics displayMetrics;
    public SmoothScrollCallback callback;
    public AbsoluteLayoutManager layoutManager;

    public AbsoluteSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics metrics) {
        return MILLIS_PER_INCH / metrics.densityDpi;
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * millisPerPixel);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return layoutManager != null && layoutManager.isReversed() ? SNAP_TO_END : SNAP_TO_START;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (callback != null) {
            callback.onSmoothScrollFinished(getTargetPosition());
        }
    }
}
