package X;

/**
 * The queue of the app's requests to the server, shared through LoggingController.
 */
public final class RequestQueue {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public RequestQueue(int variant) {
        this.variant = variant;
    }
}
