package shared

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.Executor

/**
 * One gateway call: where it goes, its timeouts (ms, 0 for none), the body to send, the HTTP call
 * once made, and the result that completes with the response or the failure.
 */
class PendingCall(
    val scheduler: Executor,
    val url: String,
    val headers: Map<String, String>,
    val client: HttpClient,
) {
    var connectTimeout = 0L
    var readTimeout = 0L
    var writeTimeout = 0L
    var callTimeout = 0L

    /** What the POST sends. */
    var requestBody: ByteArray = ByteArray(0)

    @Volatile
    var call: HttpCall? = null

    val result = CompletableDeferred<HttpResponse>()
}
