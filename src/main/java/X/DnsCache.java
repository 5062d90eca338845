package X;

import android.os.SystemClock;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Host name lookups kept for a while, so that reconnecting doesn't wait on DNS again.
 */
public final class DnsCache {
    public static final long TTL_MILLIS = 5 * 60 * 1000L;
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private static final class Entry {
        final InetAddress[] addresses;
        final long expiresAt;

        Entry(InetAddress[] addresses, long expiresAt) {
            this.addresses = addresses;
            this.expiresAt = expiresAt;
        }
    }

    /** Null when the host is not cached or its entry has expired. */
    public InetAddress[] get(String host) {
        Entry entry = entries.get(host);
        if (entry == null) {
            return null;
        }
        if (SystemClock.elapsedRealtime() >= entry.expiresAt) {
            entries.remove(host, entry);
            return null;
        }
        return entry.addresses;
    }

    public void put(String host, InetAddress[] addresses) {
        entries.put(host, new Entry(addresses, SystemClock.elapsedRealtime() + TTL_MILLIS));
    }
}
