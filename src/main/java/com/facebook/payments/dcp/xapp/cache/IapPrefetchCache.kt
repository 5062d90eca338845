package com.facebook.payments.dcp.xapp.cache

import X.PrefetchResultCallback

abstract class IapPrefetchCache {

    companion object {
        /**
         * Passes a null result to the callback and returns what it yields.
         */
        suspend fun deliverNoResult(callback: PrefetchResultCallback): Any? {
            // Returns whatever the callback yields, which may be null.
            return callback.onResult(null)
        }
    }

}
