package X;

/**
 * Startup settings that later parts of the app read, shared through LoggingController.
 */
public final class InitDependencies {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;
    /** How prefill events are logged; set once the main process is created. */
    public volatile LoggingConfig loggingConfig;

    public InitDependencies(int variant) {
        this.variant = variant;
    }
}
