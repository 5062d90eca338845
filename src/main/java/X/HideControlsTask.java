package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * The controls timeout: hides the view's controls and clears itself.
 */
public final class HideControlsTask implements Runnable {
    private final FbVideoView view;

    public HideControlsTask(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.hideControlsTask == this) {
            view.hideControlsTask = null;
        }
        view.setControlsVisibility(4, true);
    }
}
