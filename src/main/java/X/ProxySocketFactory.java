package X;

import java.io.IOException;
import java.net.Socket;

/**
 * The sockets for connections that must go through the device's proxy when one is set, made
 * with the given factory (see ProxyConnectionFactory).
 */
public final class ProxySocketFactory implements ConnectionFactory, LiteSocketFactory {
    public final ConnectionFactory factory;

    public ProxySocketFactory(ConnectionFactory factory) {
        this.factory = factory;
    }

    @Override
    public Socket connect(ConnectionEndpoint endpoint, int timeoutMillis) throws IOException {
        return ProxyConnectionFactory.connectVia(factory, endpoint, timeoutMillis);
    }
}
