/*
 * Forwards each SeekBar callback to the control. On release it reports the final position with the
 * bar's maximum first, then ends tracking.
 */
package X;

import android.widget.SeekBar;

/**
 * Hands a seek bar's changes and drags to the control it drives.
 */
public final class InlineSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final SeekBarControl control;

    public InlineSeekBarListener(SeekBarControl control) {
        this.control = control;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        control.onSeekBarProgressChanged(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        control.onSeekBarStartTracking();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The maximum is raised to at least 1, so a bar with max 0 is sent as 1 and the control
        // never receives a zero total.
        control.onSeekBarProgress(seekBar.getProgress(), Math.max(seekBar.getMax(), 1));
        control.onSeekBarStopTracking();
    }
}
