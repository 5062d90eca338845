package X;

/**
 * Where a connection goes: host, port and the protocol spoken there.
 */
public final class ConnectionEndpoint {
    public final NetworkProtocol protocol;
    public final String host;
    public final int port;

    public ConnectionEndpoint(NetworkProtocol protocol, String host, int port) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return protocol + "://" + host + ":" + port;
    }
}
