package X;

/**
 * Hears a photo view's zoom.
 */
public interface ScaleListener {
}
