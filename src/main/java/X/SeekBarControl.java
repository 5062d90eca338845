package X;

/**
 * What a seek bar drives: progress changes, drags and the position and duration it shows.
 */
public interface SeekBarControl {
    /** The drag ended at progress of max. */
    void onSeekBarProgress(int progress, int max);

    void onSeekBarProgressChanged(int progress, boolean fromUser);

    void onSeekBarStartTracking();

    void onSeekBarStopTracking();

    int getCurrentPositionMs();

    int getDuration();
}
