package X;

/**
 * A session's view of the server config (A01).
 */
public final class SessionConfig {
    public final _0E3 A01 = new _0E3();
}
