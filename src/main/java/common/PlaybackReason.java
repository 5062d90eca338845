package common;

/**
 * Why a popup or flattened video's playback changed.
 */
public enum PlaybackReason {
    USER_INITIATED,
    AUTOPLAY,
    VIDEO_ENDED
}
