package shared

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Settings for an HttpClient, starting from a base client's when one is given.
 */
class HttpClientBuilder(base: HttpClient? = null) {
    var executor: ExecutorService = base?.executor ?: DEFAULT_EXECUTOR
    var networkWrapper: NetworkWrapper? = base?.networkWrapper

    private companion object {
        val DEFAULT_EXECUTOR: ExecutorService = Executors.newCachedThreadPool()
    }
}
