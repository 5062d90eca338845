package X;

/**
 * The media library's load state: 4 once it asked to be initialized with the activity.
 */
public final class _0Lh {
    public static volatile int A00;

    private _0Lh() {
    }
}
