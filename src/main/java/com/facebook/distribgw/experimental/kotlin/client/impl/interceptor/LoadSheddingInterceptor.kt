/*
 * Delays requests on a path after a throttling or server-error response, then forwards them to a
 * delegate. onResponse keeps one backoff entry per path in a concurrent map and clears it after a
 * 2xx response. intercept reads that entry and suspends for whatever wait remains before
 * delegating. Responses are always passed on to the delegate as well.
 */
package com.facebook.distribgw.experimental.kotlin.client.impl.interceptor

import kotlinx.coroutines.delay
import shared.Backoff
import shared.Interceptor
import shared.InterceptorRequest
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

class LoadSheddingInterceptor(
    private val delegate: Interceptor
) : Interceptor {

    private val backoffs = ConcurrentHashMap<String, Backoff>()

    companion object {
        private val retryStatusCodes = setOf(429, 430, 500, 502)
    }

    override fun onResponse(path: String, statusCode: Int, headers: Map<String, List<String>>) {
        if (statusCode in retryStatusCodes) {
            val prev = backoffs[path]
            val nextBackoff = if (prev != null) {
                // Doubles the previous delay up to a 30 s cap: 1000, 2000, 4000, 8000, 16000, then
                // 30000 ms.
                min(prev.backoffMillis * 2, 30_000L)
            } else {
                1_000L
            }

            val retryAfterSeconds =
                headers["Retry-After"]?.firstOrNull()?.toLongOrNull(10)
                    ?: headers["retry-after"]?.firstOrNull()?.toLongOrNull(10)

            // A Retry-After of 5 gives 5000 ms, and values over 30 are capped at 30000; a missing
            // or non-numeric header leaves this null.
            val nextRetryMillis = retryAfterSeconds?.let { min(it * 1000L, 30_000L) }

            backoffs[path] = Backoff(
                nextRetryMillis = nextRetryMillis,
                backoffMillis = nextBackoff,
                lastFailureMillis = System.currentTimeMillis()
            )
        } else if (statusCode in 200..299) {
            // Other statuses, such as 404, leave any existing entry unchanged.
            backoffs.remove(path)
        }

        delegate.onResponse(path, statusCode, headers)
    }

    override suspend fun intercept(request: InterceptorRequest): Any? {
        val backoff = backoffs[request.path]

        // Wait out what is left of this path's backoff before forwarding.
        if (backoff != null) {
            val timeSinceLastFailure = System.currentTimeMillis() - backoff.lastFailureMillis
            // A server-supplied Retry-After takes priority over the exponential delay.
            val timeToWait = backoff.nextRetryMillis ?: backoff.backoffMillis

            if (timeSinceLastFailure < timeToWait) {
                val remainingMillis = timeToWait - timeSinceLastFailure
                delay(remainingMillis)
            }
        }

        return delegate.intercept(request)
    }
}
