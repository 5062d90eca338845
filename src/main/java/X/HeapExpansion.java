package X;

/**
 * Whether the app may grow its heap past the platform's default limit; startup turns it on only
 * for test runs.
 */
public final class HeapExpansion {
    public static volatile boolean enabled;

    private HeapExpansion() {
    }
}
