package X;

/**
 * A server endpoint on the network. A dynamic one was handed out at run time rather than built in.
 */
public class RemoteEndpoint implements Endpoint {
    public final String host;
    public final int port;
    public final boolean dynamic;

    public RemoteEndpoint(String host, int port, boolean dynamic) {
        this.host = host;
        this.port = port;
        this.dynamic = dynamic;
    }

    @Override
    public String getAddress() {
        return host + ":" + port;
    }
}
