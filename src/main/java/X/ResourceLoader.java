package X;

/**
 * Loads the app's resources, shared through LoggingController.
 */
public final class ResourceLoader {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public ResourceLoader(int variant) {
        this.variant = variant;
    }
}
