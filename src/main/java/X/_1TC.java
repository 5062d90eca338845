package X;

/**
 * Hands a tap outside a focused text field to the app controller (A01), which handles it on the
 * main thread.
 */
public final class _1TC implements _1TB {
    public final _0Gl A01;

    public _1TC(_0Gl controller) {
        this.A01 = controller;
    }
}
