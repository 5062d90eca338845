package X;

/**
 * Access to the platform key store, shared through LoggingController.
 */
public final class KeyStoreHelper {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public KeyStoreHelper(int variant) {
        this.variant = variant;
    }
}
