package X;

/**
 * The app's Wi-Fi tracker (A00).
 */
public final class _0iO {
    public static final _0O3 A00 = new _0O3();

    private _0iO() {
    }
}
