package X;

/**
 * The screen time provider the app uses.
 */
public final class ScreenTimeProviders {
    public static final ScreenTimeProvider DEFAULT = new ScreenTimeProvider();

    private ScreenTimeProviders() {
    }
}
