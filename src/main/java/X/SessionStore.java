package X;

/**
 * The store of the current session's state, shared through LoggingController.
 */
public final class SessionStore {
}
