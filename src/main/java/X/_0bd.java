package X;

/**
 * Reading $redex_init_class makes sure the screen classes are initialized.
 */
public final class _0bd {
    public static final _0bd $redex_init_class = new _0bd();

    private _0bd() {
    }
}
