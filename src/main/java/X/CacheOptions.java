package X;

/**
 * Size limits of an on-disk cache.
 */
public final class CacheOptions {
    public final int kind;
    public long maxBytes = 10L * 1024 * 1024;
    public int maxEntries = 1000;

    public CacheOptions(int kind) {
        this.kind = kind;
    }
}
