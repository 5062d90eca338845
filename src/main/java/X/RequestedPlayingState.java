package X;

/**
 * What a play request asks for: the first start, or an unpause of a video that played before.
 */
public enum RequestedPlayingState {
    STARTED,
    UNPAUSED
}
