package X;

/**
 * How a photo first fits its view.
 */
public enum ScaleType {
    FIT_CENTER,
    CENTER_CROP,
    FIT_WIDTH,
    FIT_HEIGHT
}
