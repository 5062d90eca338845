package shared;

/**
 * What a {@link HierarchyNode} records about its view.
 */
public enum NodeDataKey {
    CLASS_NAME,
    RESOURCE_NAME,
    TEXT,
    CONTENT_DESCRIPTION,
    VISIBLE,
    /** The view's Rect on screen. */
    BOUNDS,
    /** A Bitmap of the view as drawn; only the root has one. */
    SCREEN_CAPTURE,
    /** Boolean, on the root only: whether the window probably belongs to a camera screen. */
    IS_PROBABLY_ANDROID_CAMERA_WINDOW
}
