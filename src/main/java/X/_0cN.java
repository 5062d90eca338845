package X;

/**
 * The part of a window manager that owns its component cache (A00).
 */
public final class _0cN {
    public final _0cR A00 = new _0cR();
}
