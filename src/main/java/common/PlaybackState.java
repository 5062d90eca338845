package common;

/**
 * A flattened or popup video view's playback state as logged.
 */
public enum PlaybackState {
    NONE,
    REQUESTED,
    STARTED,
    RESUME,
    PAUSED,
    CANCELLED
}
