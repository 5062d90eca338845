package X;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Spreads connections over the host's addresses: each connect starts at the address after the one
 * the previous connect started at, and tries the others in turn until one connects.
 */
public final class RoundRobinConnectionFactory implements ConnectionFactory, LiteSocketFactory {
    public final ConnectionFactory factory;
    private final AtomicInteger next = new AtomicInteger();

    public RoundRobinConnectionFactory(ConnectionFactory factory) {
        this.factory = factory;
    }

    @Override
    public Socket connect(ConnectionEndpoint endpoint, int timeoutMillis) throws IOException {
        InetAddress[] addresses = InetAddress.getAllByName(endpoint.host);
        int start = Math.floorMod(next.getAndIncrement(), addresses.length);
        IOException failure = null;
        for (int i = 0; i < addresses.length; i++) {
            InetAddress address = addresses[(start + i) % addresses.length];
            try {
                return factory.connect(new ConnectionEndpoint(endpoint.protocol, address.getHostAddress(), endpoint.port),
                        timeoutMillis);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
