package X;

/**
 * An instruction for the session's event handler, such as running one kind of instrumentation.
 */
public final class _0Gs {
    public final _0Gr A00;

    private _0Gs(_0Gr kind) {
        this.A00 = kind;
    }

    public static _0Gs A01(_0Gr kind) {
        return new _0Gs(kind);
    }
}
