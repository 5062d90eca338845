package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Hides a playing view's controls and restores its background, some time after the start.
 */
public final class ResetTask implements Runnable {
    private final FbVideoView view;

    public ResetTask(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setControlsVisibility(4, true);
    }
}
