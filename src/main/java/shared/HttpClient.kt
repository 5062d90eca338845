package shared

import java.util.concurrent.ExecutorService

/**
 * A small HTTP client over HttpURLConnection: calls run on its executor, and the network wrapper,
 * when set, reads the response bodies.
 */
class HttpClient(builder: HttpClientBuilder) {
    val executor: ExecutorService = builder.executor
    val networkWrapper: NetworkWrapper? = builder.networkWrapper

    fun newCall(request: HttpRequest): HttpCall = HttpCall(this, request)
}
