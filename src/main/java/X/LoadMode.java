package X;

/**
 * How a module is to be loaded: only from what is already on the device, or in the foreground,
 * fetching it first when it is missing.
 */
public enum LoadMode {
    LOAD_ONLY,
    FOREGROUND
}
