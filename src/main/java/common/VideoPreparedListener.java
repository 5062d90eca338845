package common;

import com.facebook.lite.widget.FBPopupVideoView;

/**
 * Keeps a prepared popup's play button in step with playback: shown over a paused video, hidden
 * while it plays.
 */
public final class VideoPreparedListener {
    private final FBPopupVideoView view;

    public VideoPreparedListener(FBPopupVideoView view) {
        this.view = view;
    }

    public void onPlaying() {
        FBPopupVideoView.hidePlayButton(view);
    }

    public void onPaused() {
        FBPopupVideoView.updatePlayButtonPosition(view);
    }
}
