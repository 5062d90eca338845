/*
 * Applies a drawable as one view's background and sets a flag on a video view, both in one run, so
 * it can be queued as a single step.
 */
package X;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Sets a view's background; hidden (1) records that the controls are hidden.
 */
public final class BackgroundUpdateTask implements Runnable {
    private final Drawable drawable;
    private final View target;
    private final FbVideoView view;
    private final int hidden;

    public BackgroundUpdateTask(Drawable drawable, View target, FbVideoView view, int hidden) {
        this.drawable = drawable;
        this.target = target;
        this.view = view;
        this.hidden = hidden;
    }

    @Override
    public void run() {
        target.setBackground(drawable);
        // Any value other than 1, such as 0 or 2, clears visibilityFlag.
        view.visibilityFlag = hidden == 1;
    }
}
