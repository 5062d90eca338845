package X;

/**
 * Shared boxed small integers. Callers use them as enum-like codes and may compare them by
 * identity, so each code is one object.
 */
public final class _004 {
    public static final Integer A00 = 0;
    public static final Integer A01 = 1;
    public static final Integer A08 = 8;
    public static final Integer A09 = 9;
    public static final Integer A0C = 12;
    public static final Integer A0Y = 34;
    public static final Integer A0g = 42;

    private _004() {
    }

    /** The codes 0 to count - 1, in order. */
    public static Integer[] A00(int count) {
        Integer[] values = new Integer[count];
        for (int i = 0; i < count; i++) {
            values[i] = i;
        }
        return values;
    }
}
