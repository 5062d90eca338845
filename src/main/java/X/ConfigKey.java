package X;

/**
 * The scope a config parameter is read for.
 */
public enum ConfigKey {
    /** The app-wide value. */
    DEFAULT
}
