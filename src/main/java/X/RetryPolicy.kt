package X

import java.util.EnumSet

/**
 * The billing response codes worth retrying after a wait. SERVICE_DISCONNECTED is not one: it
 * calls for a reconnect instead.
 */
object RetryPolicy {
    @JvmField
    val RETRYABLE_CODES: Set<ResultCode> = EnumSet.of(
        ResultCode.SERVICE_TIMEOUT,
        ResultCode.SERVICE_UNAVAILABLE,
        ResultCode.ERROR,
        ResultCode.NETWORK_ERROR,
    )
}
