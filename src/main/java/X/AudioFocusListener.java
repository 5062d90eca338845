package X;

import android.media.AudioManager;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * A view's audio focus: losing it for good drops the held flag and pauses; a short loss pauses.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private final FbVideoView view;

    public AudioFocusListener(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            view.audioFocusHeld.set(false);
            view.post(view::pausePlayback);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            view.post(view::pausePlayback);
        }
    }
}
