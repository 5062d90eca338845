package common;

/**
 * What a play request asks for: the first start, or an unpause.
 */
public enum PlayRequestType {
    STARTED,
    UNPAUSED
}
