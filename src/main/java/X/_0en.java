package X;

/**
 * Starts a client session on its event thread: the connection is started and serves it.
 */
public final class _0en implements Runnable {
    private final _0P1 session;

    public _0en(_0P1 session) {
        this.session = session;
    }

    @Override
    public void run() {
        _0Es connection = _0Dt.A07();
        synchronized (connection.A09) {
            connection.A0E = session;
        }
        if (!connection.A05) {
            connection.A4s();
        }
        session.A0A = true;
    }
}
