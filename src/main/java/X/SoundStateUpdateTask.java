/*
 * Sets the sound icon to the on or off drawable chosen at construction. The icon is found by id
 * from the video view's root view.
 */
package X;

import android.view.View;
import android.widget.ImageView;

import com.facebook.lite.R;
import com.facebook.lite.widget.video.FbVideoView;

/**
 * Shows the sound state on the screen's external sound icon, when the view has one.
 */
public final class SoundStateUpdateTask implements Runnable {
    private final FbVideoView view;
    private final boolean soundOn;

    public SoundStateUpdateTask(FbVideoView view, boolean soundOn) {
        this.view = view;
        this.soundOn = soundOn;
    }

    @Override
    public void run() {
        int iconId = view.videoConfig.externalSoundIconId;
        // An id of 0 or below means there is no external icon, and a found view that is not an
        // ImageView is left alone.
        if (iconId > 0) {
            View icon = view.getRootView().findViewById(iconId);
            if (icon instanceof ImageView) {
                ((ImageView) icon).setImageResource(soundOn ? R.drawable.sound_on : R.drawable.sound_off);
            }
        }
    }
}
