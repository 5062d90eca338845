package X;

/**
 * A window's connection to the server. This build has no server connection (see
 * WindowHolder.fetchPayloadFromServer), so nothing calls connected() and no endpoint is known.
 */
public class ConnectionSession {
    volatile EndpointResolver resolved;

    /** Records the endpoint the session connected to, now. */
    public void connected(Endpoint endpoint) {
        resolved = new EndpointResolver(endpoint, System.currentTimeMillis());
    }
}
