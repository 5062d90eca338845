package shared

/**
 * A path's wait after a failed response: the server's Retry-After, when it gave one, else the
 * backoff; both from lastFailureMillis.
 */
data class Backoff(
    val nextRetryMillis: Long?,
    val backoffMillis: Long,
    val lastFailureMillis: Long,
)
