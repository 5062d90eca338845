package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Shows or hides a view's video surface (INVISIBLE keeps its size).
 */
public final class VisibilityUpdateTask implements Runnable {
    private final FbVideoView view;
    private final boolean visible;

    public VisibilityUpdateTask(FbVideoView view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void run() {
        view.lastIsVisible = visible;
        view.viewBinder.videoView.setVisibility(visible ? 0 : 4);
    }
}
