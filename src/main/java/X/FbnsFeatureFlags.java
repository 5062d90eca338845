package X;

/**
 * Switches of the push service, fixed for this build.
 */
public final class FbnsFeatureFlags {
    /** When set, broadcasts that fail are not retried. */
    public static final boolean DISABLE_RETRY = false;

    private FbnsFeatureFlags() {
    }
}
