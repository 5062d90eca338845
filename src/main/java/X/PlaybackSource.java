package X;

/**
 * Where a play request comes from: a feed story, a full-screen view or a popup.
 */
public enum PlaybackSource {
    FEED,
    FULL_SCREEN,
    POPUP
}
