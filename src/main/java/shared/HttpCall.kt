/*
 * Runs one request over HttpURLConnection on the client's executor and reports the result to a
 * ResponseCallback. enqueue starts the run; cancel can come from any thread, or from the shared
 * TIMER thread when a call timeout runs out. The two threads share only the volatile connection
 * and isCanceled. A response body goes through the client's network wrapper when one is set, else
 * it is read whole here.
 */
package shared

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * One HTTP exchange, run on the client's executor. Timeouts come from the body's call; a call
 * timeout cancels the exchange when it runs out.
 */
class HttpCall(private val client: HttpClient, val request: HttpRequest) {
    @Volatile
    private var connection: HttpURLConnection? = null

    @Volatile
    var isCanceled = false
        private set

    fun enqueue(callback: ResponseCallback) {
        client.executor.execute { run(callback) }
    }

    fun cancel() {
        isCanceled = true
        // Before run has opened a connection, connection is null and only the flag is set; the
        // check after the connection is stored then ends the run.
        connection?.disconnect()
    }

    private fun run(callback: ResponseCallback) {
        val call = request.body?.call
        if (call != null && call.callTimeout > 0) {
            // The timer starts before connecting, so the limit spans connecting, sending and
            // reading together.
            TIMER.schedule(::cancel, call.callTimeout, TimeUnit.MILLISECONDS)
        }
        try {
            val conn = URL(request.url).openConnection() as HttpURLConnection
            connection = conn
            if (isCanceled) throw IOException("Canceled")
            if (call != null) {
                conn.connectTimeout = call.connectTimeout.toInt()
                // HttpURLConnection has one timeout for reads and writes alike.
                conn.readTimeout = maxOf(call.readTimeout, call.writeTimeout).toInt()
            }
            conn.requestMethod = request.method
            for ((name, value) in request.headers) {
                conn.addRequestProperty(name, value)
            }
            request.body?.let { body ->
                conn.doOutput = true
                conn.outputStream.use(body::writeTo)
            }
            val status = conn.responseCode
            // HttpURLConnection lists the status line under a null key; the filter drops it so
            // only named headers remain.
            val headers = conn.headerFields.filterKeys { it != null }
            val stream = if (status >= 400) conn.errorStream else conn.inputStream
            val wrapper = client.networkWrapper
            if (wrapper == null) {
                callback.onResponse(HttpResponse(status, headers, stream?.use { it.readBytes() } ?: ByteArray(0)))
            } else {
                wrapper.readBody(stream) { body, error ->
                    if (body != null) callback.onResponse(HttpResponse(status, headers, body))
                    else callback.onFailure(error ?: IOException("No body"))
                }
            }
        } catch (e: IOException) {
            callback.onFailure(e)
        }
    }

    private companion object {
        val TIMER: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "HttpCallTimeout").apply { isDaemon = true }
        }
    }
}
