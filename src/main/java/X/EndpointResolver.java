package X;

/**
 * The endpoint a connection session resolved, and when (epoch ms). The endpoint is null while the
 * session has not connected.
 */
public class EndpointResolver {
    public final Endpoint endpoint;
    public final long timestamp;

    public EndpointResolver(Endpoint endpoint, long timestamp) {
        this.endpoint = endpoint;
        this.timestamp = timestamp;
    }

    public static EndpointResolver resolve(ConnectionSession session) {
        EndpointResolver resolved = session == null ? null : session.resolved;
        return resolved != null ? resolved : new EndpointResolver(null, 0L);
    }
}
