package X;

/**
 * Why playback was requested, paused, resumed or sought.
 */
public enum PlaybackReason {
    USER_INITIATED,
    AUTOPLAY,
    VIDEO_ENDED,
    PLAYBACK_STALL,
    SEEK_BAR,
    QUICK_SEEK_BUTTON,
    BACKGROUNDED
}
