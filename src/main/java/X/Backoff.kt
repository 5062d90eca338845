package X

import kotlinx.coroutines.delay

/**
 * The wait between billing retries; it suspends the coroutine without blocking its thread.
 */
object Backoff {
    suspend fun sleep(delayMillis: Long) {
        delay(delayMillis)
    }
}
