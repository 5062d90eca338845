/*
 * Clears the colour filter from the drawable of both skip icons, then redraws each one, so the
 * icons show untinted again.
 */
package X;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Takes the pressed tint off the skip icons after a quick seek.
 */
public final class HideLoadingTask implements Runnable {
    private final FbVideoView view;

    public HideLoadingTask(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        clear(view.viewBinder.skipBackwardIcon);
        clear(view.viewBinder.skipForwardIcon);
    }

    private static void clear(ImageView icon) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null) {
            drawable.clearColorFilter();
        }
        // The redraw is needed so the cleared filter shows on screen.
        icon.invalidate();
    }
}
