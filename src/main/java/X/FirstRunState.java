package X;

/**
 * Whether this is the app's first run after install, or its first start after an install or
 * update. Set once at startup (ClientApplication); reading before that is an error.
 */
public final class FirstRunState {
    public static volatile boolean firstRun;
    public static volatile boolean firstRunOnUpgrade;
    public static volatile boolean initialized;

    private FirstRunState() {
    }

    public static boolean isFirstRun() {
        if (!initialized) {
            throw new IllegalStateException("Checking isFirstRun before initializing");
        }
        return firstRun;
    }
}
