package X;

/**
 * A video view's player callback; stateMachine is the view's state, given with setCallbacks.
 */
public abstract class PlayerCallback extends PlaybackCallback {
    public volatile PlaybackStateMachine stateMachine;

    /**
     * A pause: reason is a PlaybackReason ordinal, positions are in ms (-1 when unknown).
     */
    public abstract void onPaused(Integer reason, String playerState, String playerStateDetailedInfo,
            int playerStateCode, int playerStateSubCode, long positionMs, long lastPositionMs);
}
