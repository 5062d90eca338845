package X;

/**
 * A listener for the app's screen changes, registered in ScreenListeners when its experiment is
 * on.
 */
public final class ScreenListener {
}
