package X

/**
 * Given the result of an in-app purchase prefetch, or null when there is none; what it returns
 * goes back to the prefetch's caller.
 */
interface PrefetchResultCallback {
    fun onResult(result: Any?): Any?
}
