package com.facebook.payments.dcp.xapp.cache.coro;

import com.facebook.payments.dcp.xapp.cache.IapPrefetchCache$Companion;

public abstract class IapPrefetchCacheCoro {
    /**
     * One shared companion, created once when this class is first initialized.
     */
    public static final IapPrefetchCache$Companion companion = new IapPrefetchCache$Companion(0);
}
