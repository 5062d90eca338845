package X;

/**
 * The kind of a media item.
 */
public enum MediaType {
    PHOTO,
    VIDEO,
    AUDIO
}
