package common;

import com.facebook.lite.widget.FbFlattenedVideoView;

/**
 * Shows a flattened view's play icon while it neither plays nor waits to.
 */
public final class UpdateViewsRunnable implements Runnable {
    private final FbFlattenedVideoView view;

    public UpdateViewsRunnable(FbFlattenedVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        boolean idle = !view.playRequested && !view.isPlaying();
        view.videoPlayIcon.setVisibility(idle ? 0 : 8);
    }
}
