package X;

import android.util.LruCache;

/**
 * A window's component cache: views by group (A01) and recently used bitmaps and values (A00).
 */
public final class _0cR {
    public final ComponentCacheIndex A01 = new ComponentCacheIndex();
    public final LruCache<Object, Object> A00 = new LruCache<>(32);
}
