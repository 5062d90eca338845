package common;

/**
 * What started a video session.
 */
public enum VideoTrigger {
    USER_INITIATED,
    AUTOPLAY
}
