package X;

/** Defaults of the media picker. */
public final class Defaults {
    /** Whether a media picker with no adapter yet counts as cursor based. */
    public static final boolean cursorBased = true;

    private Defaults() {
    }
}
