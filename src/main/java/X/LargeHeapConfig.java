package X;

/**
 * Whether the app asks for the large heap; startup turns it on only for test runs.
 */
public final class LargeHeapConfig {
    public static volatile boolean enabled;

    private LargeHeapConfig() {
    }
}
