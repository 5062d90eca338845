package X;

/**
 * Where a video view plays: inline in a feed, full screen, or in a popup window.
 */
public enum PlayerFormat {
    INLINE,
    FULL_SCREEN,
    POPUP
}
