package X;

/**
 * A session's work dispatcher: requests wait in its queue (A08).
 */
public final class _0Hd {
    public final _0HX A08 = new _0HX();
}
