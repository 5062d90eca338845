package X;

/**
 * A session's network-side parts: the dispatcher (A0d) that its background requests go through.
 */
public final class SessionNetwork {
    public final _0Hd A0d = new _0Hd();
}
