package X;

/**
 * The kinds the call contexts use, boxed. As call types: 0 room, 1 group, 2 one-on-one, 3 unknown.
 * As incoming-call states: 0 ring, 1 dismiss, 2 unsupported.
 */
public final class CallConstants {
    public static final Integer KIND_0 = 0;
    public static final Integer KIND_1 = 1;
    public static final Integer KIND_2 = 2;
    public static final Integer KIND_UNKNOWN = 3;

    private CallConstants() {
    }
}
