package X;

/**
 * The cache of screen payloads kept for fast starts (A01).
 */
public final class _0do {
    public static final _0do A01 = new _0do();
}
