package common;

/**
 * Ids of the performance markers that time how long content takes to show.
 */
public final class TtrcMarkers {
    /** Loading a page in a web view, from request to content shown. */
    public static final int WEBVIEW_LOAD = 0x2a0001;

    private TtrcMarkers() {
    }
}
