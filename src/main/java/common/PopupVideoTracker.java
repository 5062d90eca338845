package common;

/**
 * Whether a popup video shows anywhere in the app.
 */
public final class PopupVideoTracker {
    public static volatile boolean showing;

    private PopupVideoTracker() {
    }

    public static void setShowing(boolean value) {
        showing = value;
    }
}
