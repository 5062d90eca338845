package X;

/**
 * The crash reporter's default settings.
 */
public final class LacrimaDefaults {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public LacrimaDefaults(int variant) {
        this.variant = variant;
    }
}
