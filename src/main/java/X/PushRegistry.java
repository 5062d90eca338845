package X;

/**
 * The app's registrations for push notifications, shared through LoggingController.
 */
public final class PushRegistry {
}
