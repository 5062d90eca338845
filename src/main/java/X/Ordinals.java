package X;

/**
 * Boxed small integers used as enum-like codes (lock modes, states, styles).
 */
public final class Ordinals {
    public static final Integer ORDINAL_0 = 0;
    public static final Integer ORDINAL_1 = 1;
    public static final Integer ORDINAL_2 = 2;
    public static final Integer ORDINAL_3 = 3;

    private Ordinals() {
    }
}
