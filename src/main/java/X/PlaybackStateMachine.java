package X;

/**
 * A video view's playback state. playing is set once playback has begun; ended is set when the
 * video plays to its end, and then a new play is a replay (isEnded).
 */
public final class PlaybackStateMachine {
    private volatile PlaybackState state = PlaybackState.NONE;
    public volatile boolean playing;
    public volatile boolean ended;

    public PlaybackState getState() {
        return state;
    }

    public void setState(PlaybackState newState) {
        state = newState;
    }

    public boolean isEnded() {
        return ended;
    }
}
