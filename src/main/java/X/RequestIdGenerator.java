package X;

/**
 * Numbers the app's requests to the server, shared through LoggingController.
 */
public final class RequestIdGenerator {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public RequestIdGenerator(int variant) {
        this.variant = variant;
    }
}
