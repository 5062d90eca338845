package X;

/**
 * Settings for storing bundled payloads. The int argument is unused; callers pass 0.
 */
public final class BundleStorageConfig {
    /** How long a bundle fetch waits for the server's answer. */
    public final long fetchTimeoutSeconds = 30;

    public BundleStorageConfig(int unused) {
    }
}
