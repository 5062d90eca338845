package X;

/**
 * The live video view shown now (A01), or null.
 */
public final class _0kP {
    public static volatile _1TN A01;

    private _0kP() {
    }
}
