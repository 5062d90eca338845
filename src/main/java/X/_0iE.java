package X;

/**
 * The app's signal strength tracker (A00).
 */
public final class _0iE {
    public static final _0O1 A00 = new _0O1();

    private _0iE() {
    }
}
