package X;

/**
 * How an inline web view behaves inside a scrolling feed: whether it takes focus and whether its
 * page may scroll and zoom.
 */
public final class WatchAndMoreExtensions {
    public boolean disableFocus;
    public boolean requestFocusOnLoad;
    public boolean allowScroll;
    public boolean allowZoom;
}
