package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Runs when a view is detached: playback pauses, which also gives up audio focus.
 */
public final class DetachTask implements Runnable {
    private final FbVideoView view;

    public DetachTask(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.pausePlayback();
    }
}
