package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Runs when a view is attached: the media controller is anchored again and the frame refreshed.
 */
public final class AttachTask implements Runnable {
    private final FbVideoView view;

    public AttachTask(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.attachMediaController();
        view.onAttachedRefresh();
    }
}
