package X;

/**
 * Hands a connection result that came before the session to the session, once it exists.
 */
public final class _15u implements Runnable {
    private final _0Es connection;

    public _15u(_0Es connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        _0P1 session;
        synchronized (connection.A09) {
            connection.A0F = false;
            session = connection.A0E;
        }
        if (session != null && session.A0P != null) {
            connection.A0C.A07(session.A0P);
        }
    }
}
