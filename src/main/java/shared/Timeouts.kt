package shared

/**
 * A request's timeouts in ms; 0 means none.
 */
data class Timeouts(
    val connectTimeout: Long = 10_000L,
    val readTimeout: Long = 30_000L,
    val writeTimeout: Long = 30_000L,
    val callTimeout: Long = 0L,
)
