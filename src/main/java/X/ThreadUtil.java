package X;

/**
 * The app's threading helpers, shared through LoggingController.
 */
public interface ThreadUtil {
    /** The thread config of the app's general background executors. */
    ThreadConfig DEFAULT_CONFIG = new ThreadConfig("lite-bg");
}
