package X;

/**
 * The endpoint and connect timeout of an early connection. A null endpoint means none is known.
 */
public final class EarlyConnectionParams {
    public final ConnectionEndpoint endpoint;
    public final int timeoutMillis;

    public EarlyConnectionParams(ConnectionEndpoint endpoint, int timeoutMillis) {
        this.endpoint = endpoint;
        this.timeoutMillis = timeoutMillis;
    }
}
