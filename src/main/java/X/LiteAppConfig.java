package X;

/**
 * This app's config.
 */
public final class LiteAppConfig extends QuickActionHandler {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public LiteAppConfig(int variant) {
        this.variant = variant;
    }
}
