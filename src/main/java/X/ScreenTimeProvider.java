package X;

/**
 * Supplies the time measured on the app's screens; ScreenTimeProviders holds the one in use.
 */
public final class ScreenTimeProvider {
}
