package common;

import com.facebook.lite.R;
import com.facebook.lite.widget.FbFlattenedVideoView;

/**
 * Shows a flattened view's sound icon as off (muted) or on.
 */
public final class AudioMutedRunnable implements Runnable {
    private final FbFlattenedVideoView view;
    private final boolean muted;

    public AudioMutedRunnable(FbFlattenedVideoView view, boolean muted) {
        this.view = view;
        this.muted = muted;
    }

    @Override
    public void run() {
        view.soundImageView.setImageResource(muted ? R.drawable.sound_off : R.drawable.sound_on);
    }
}
