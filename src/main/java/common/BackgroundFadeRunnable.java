package common;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.facebook.lite.widget.FbFlattenedVideoView;

/**
 * Sets the background behind a flattened view's video: alpha 0 shows through (transparent), 1
 * covers with the given colour.
 */
public final class BackgroundFadeRunnable implements Runnable {
    private final FbFlattenedVideoView view;
    private final int alpha;
    private final View target;
    private final ColorDrawable drawable;

    public BackgroundFadeRunnable(FbFlattenedVideoView view, int alpha, View target, ColorDrawable drawable) {
        this.view = view;
        this.alpha = alpha;
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        ViewUtils.setBackground(target, alpha == 0 ? new ColorDrawable(0) : drawable);
        view.invalidate();
    }
}
