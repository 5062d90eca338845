package X;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects the "happy eyeballs" way: the host's IPv6 and IPv4 addresses take turns, each attempt
 * starting 250 ms after the one before unless one connected already, and the first connected
 * socket wins.
 */
public final class HappyEyeballsConnectionFactory implements ConnectionFactory, LiteSocketFactory {
    private static final long STAGGER_MILLIS = 250L;

    public final ConnectionFactory factory;
    /** Whether IPv4 goes first; otherwise IPv6 does. */
    public final boolean preferIpv4;

    public HappyEyeballsConnectionFactory(ConnectionFactory factory, boolean preferIpv4) {
        this.factory = factory;
        this.preferIpv4 = preferIpv4;
    }

    @Override
    public Socket connect(ConnectionEndpoint endpoint, int timeoutMillis) throws IOException {
        List<InetAddress> first = new ArrayList<>();
        List<InetAddress> second = new ArrayList<>();
        for (InetAddress address : InetAddress.getAllByName(endpoint.host)) {
            boolean ipv6 = address instanceof Inet6Address;
            (ipv6 != preferIpv4 ? first : second).add(address);
        }
        List<ConnectionEndpoint> endpoints = new ArrayList<>();
        for (int i = 0; i < Math.max(first.size(), second.size()); i++) {
            if (i < first.size()) {
                endpoints.add(new ConnectionEndpoint(endpoint.protocol, first.get(i).getHostAddress(), endpoint.port));
            }
            if (i < second.size()) {
                endpoints.add(new ConnectionEndpoint(endpoint.protocol, second.get(i).getHostAddress(), endpoint.port));
            }
        }
        return ParallelConnectionFactory.connectFirst(factory, endpoints, STAGGER_MILLIS, timeoutMillis);
    }
}
