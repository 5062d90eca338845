package X

import kotlin.math.min

/**
 * One billing API call: the parameters it logs and its retry budget. Each retry waits twice as
 * long as the one before, from initialDelayMillis up to maxDelayMillis.
 */
class ApiCall(
    private val params: Map<String, String> = emptyMap(),
    private val maxRetries: Int = 3,
    private val initialDelayMillis: Long = 500L,
    private val maxDelayMillis: Long = 8_000L,
) {
    private var retriesUsed = 0

    fun params(): Map<String, String> = params

    fun canRetry(): Boolean = retriesUsed < maxRetries

    fun retryDelayMillis(): Long = min(initialDelayMillis shl min(retriesUsed, 20), maxDelayMillis)

    fun consumeRetry() {
        retriesUsed++
    }

    /** The call for connecting first: same parameters and policy, with a budget of its own. */
    fun forConnect(): ApiCall = ApiCall(params, maxRetries, initialDelayMillis, maxDelayMillis)
}
