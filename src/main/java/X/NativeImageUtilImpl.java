package X;

/**
 * The app's native image helpers, shared through LoggingController.
 */
public final class NativeImageUtilImpl {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public NativeImageUtilImpl(int variant) {
        this.variant = variant;
    }
}
