package X;

/**
 * Where a media item was picked from.
 */
public enum MediaSource {
    GALLERY,
    CAMERA,
    SHARE
}
