package X

import kotlinx.coroutines.CompletableDeferred

/**
 * A billing result still to come: await suspends until complete gives it. Only the first
 * complete counts.
 */
class PendingResult {
    private val result = CompletableDeferred<BillingResult>()

    fun complete(value: BillingResult): Boolean = result.complete(value)

    suspend fun await(): BillingResult = result.await()
}
