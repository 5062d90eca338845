package X;

/**
 * The app's network state, shared through LoggingController.
 */
public final class NetworkTracker {
}
