package X;

/**
 * Which player implementation plays a video.
 */
public enum PlayerVersion {
    SURFACE_VIEW,
    TEXTURE_VIEW
}
