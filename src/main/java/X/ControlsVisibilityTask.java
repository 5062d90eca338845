package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Shows (0) or hides (4, 8) a view's player controls and seek bar row.
 */
public final class ControlsVisibilityTask implements Runnable {
    private final FbVideoView view;
    private final int visibility;

    public ControlsVisibilityTask(FbVideoView view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        view.viewBinder.videoPlayerControls.setVisibility(visibility);
        view.viewBinder.inlineSeekBarLayout.setVisibility(visibility);
    }
}
