package X;

/**
 * Tells a start that a person made, through the launcher activity, from one the system made in
 * the background.
 */
public final class StartupInitializer {
    public static volatile boolean sForegroundLaunch;

    private StartupInitializer() {
    }

    /** Called by the launcher activity before anything else: this start shows a screen. */
    public static void initialize() {
        sForegroundLaunch = true;
    }
}
