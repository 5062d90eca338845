package X;

import android.media.AudioManager;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Asks for music audio focus for a view; a refusal clears the view's held flag.
 */
public final class AudioFocusRequestTask implements Runnable {
    private final AudioManager audioManager;
    private final FbVideoView view;

    public AudioFocusRequestTask(AudioManager audioManager, FbVideoView view) {
        this.audioManager = audioManager;
        this.view = view;
    }

    @Override
    public void run() {
        int result = audioManager.requestAudioFocus(view.audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            view.audioFocusHeld.set(false);
        }
    }
}
