package common;

/**
 * Where a widget broadcast was finished; NONE until it is.
 */
public enum FinishPoint {
    NONE,
    UPDATE,
    OPTIONS_CHANGED
}
