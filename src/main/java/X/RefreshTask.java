package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Redraws a paused view's frame after it is attached again, by seeking to where it stands.
 */
public final class RefreshTask implements Runnable {
    private final FbVideoView view;

    public RefreshTask(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        VideoPlayer player = view.player;
        if (player != null && player.isReady() && !player.isPlaying()) {
            player.seekTo(player.getCurrentPosition());
        }
        view.invalidate();
    }
}
