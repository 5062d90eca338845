package com.facebook.payments.dcp.xapp.cache.coro;

import com.facebook.payments.dcp.xapp.cache.IapPrefetchCache;

public abstract class IapPrefetchCacheCoro {
    /**
     * The companion of IapPrefetchCache, the single instance Kotlin makes.
     */
    public static final IapPrefetchCache.Companion companion = IapPrefetchCache.Companion;
}
