package X;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves host names through a DnsCache, looking up and caching what it doesn't hold.
 */
public final class DnsPolicyImpl {
    private final DnsCache cache;

    public DnsPolicyImpl(DnsCache cache) {
        this.cache = cache;
    }

    public InetAddress[] resolve(String host) throws UnknownHostException {
        InetAddress[] addresses = cache.get(host);
        if (addresses == null) {
            addresses = InetAddress.getAllByName(host);
            cache.put(host, addresses);
        }
        return addresses;
    }
}
