package shared

import com.facebook.distribgw.experimental.kotlin.client.AuthCredentials
import com.facebook.distribgw.experimental.kotlin.client.RequestOptions
import java.util.concurrent.Executor

/**
 * A gateway request on its way down the interceptor chain. The scheduler runs the response's
 * delivery; headers are the caller's own.
 */
class InterceptorRequest(
    val path: String,
    val credentials: AuthCredentials,
    val scheduler: Executor,
    val headers: Map<String, String> = emptyMap(),
    val options: RequestOptions? = null,
    val timeouts: Timeouts = Timeouts(),
)
