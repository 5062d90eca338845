package X;

import android.util.LruCache;

/**
 * Cache helpers.
 */
public final class _0bi {
    private _0bi() {
    }

    /** Shrinks the cache to maxSize entries; -1 empties it. */
    public static void A01(LruCache<Object, Object> cache, int maxSize) {
        if (maxSize < 0) {
            cache.evictAll();
        } else {
            cache.trimToSize(maxSize);
        }
    }
}
