package X;

/**
 * Logs a video view's overlays; the view calls nothing on it.
 */
public interface OverlayLogger {
}
