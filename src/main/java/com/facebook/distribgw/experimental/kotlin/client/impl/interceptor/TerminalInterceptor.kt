/*
 * Performs the actual HTTP POST at the end of the interceptor chain and wraps the outcome in a
 * TerminalResult. It builds the URL and headers from the request, the device info and the extra
 * headers, and copies the timeouts onto a PendingCall. It then builds an HTTP client from the held
 * client with a network wrapper tied to the call's scheduler. Finally it enqueues the request and
 * suspends until the call's result completes.
 */
package com.facebook.distribgw.experimental.kotlin.client.impl.interceptor

import shared.BodyAdapter
import shared.ClientHolder
import shared.DeviceInfo
import shared.HttpClient
import shared.HttpClientBuilder
import shared.Interceptor
import shared.InterceptorRequest
import shared.NetworkWrapper
import shared.PendingCall
import shared.PendingRequestBody
import shared.RequestBuilder
import shared.ResponseCallback
import shared.SchedulerWrapper
import shared.TerminalResult
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class TerminalInterceptor(
    private val deviceInfo: DeviceInfo,
    private val httpClient: ClientHolder,
    private val extraHeaders: Map<String, String>,
) : Interceptor {

    /**
     * As the last link in the chain, it has no delegate to notify.
     */
    override fun onResponse(path: String, statusCode: Int, headers: Map<String, List<String>>) {}

    /**
     * Any Exception but cancellation becomes a TerminalResult instead of propagating.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun intercept(request: InterceptorRequest): Any? {
        return try {
            // Explicit override first, then the default host.
            val baseUrl = request.options?.overrideUrl
                ?: "https://${deviceInfo.host}"

            val url = "${baseUrl.trimEnd('/')}/${request.path}"

            val credentials = request.credentials
            // A fresh trace id is generated per call, and the entries added in apply below
            // overwrite these defaults when keys clash.
            val headers =
                mutableMapOf<String, String>(
                    "Authorization" to "OAuth ${credentials.authToken}",
                    "x-dgw-authtype" to "${credentials.authType}:0",
                    "x-dgw-uuid" to credentials.uuid,
                    "x-dgw-version" to "8",
                    "x-dgw-streamgrouptraceid" to UUID.randomUUID().toString(),
                    "x-dgw-regionhint" to "",
                    "x-dgw-appid" to deviceInfo.appId,
                    "x-dgw-appversion" to "",
                    "x-dgw-osversion" to "",
                    "x-dgw-deviceid" to deviceInfo.deviceId,
                    "x-dgw-fdid" to deviceInfo.fdid,
                    "User-Agent" to deviceInfo.userAgent,
                ).apply {
                    // Applied after the defaults, so extraHeaders replace any matching default
                    // such as User-Agent.
                    putAll(extraHeaders)
                    // Caller headers are namespaced, so the key trace becomes x-dgw-app-trace; on
                    // a clash these win over extraHeaders.
                    putAll(request.headers.mapKeys { "x-dgw-app-${it.key}" })
                }

            val call =
                PendingCall(
                    scheduler = request.scheduler,
                    url = url,
                    headers = headers,
                    client = httpClient.client,
                )

            // set timeout
            val timeouts = request.timeouts
            call.connectTimeout = timeouts.connectTimeout
            call.readTimeout = timeouts.readTimeout
            call.writeTimeout = timeouts.writeTimeout
            call.callTimeout = timeouts.callTimeout

            // make call
            val requestBody = PendingRequestBody(call = call)

            val okhttpRequest =
                RequestBuilder()
                    .url(call.url)
                    .method("POST", requestBody)
                    .apply {
                        for ((name, value) in call.headers) {
                            this.headers.add(name, value)
                        }
                    }.build()

            val okhttpCall =
                HttpClient(
                    HttpClientBuilder(call.client)
                        .apply {
                            networkWrapper =
                                NetworkWrapper(
                                    SchedulerWrapper(
                                        call.scheduler,
                                        BodyAdapter(call, 8),
                                    ),
                                )
                        }
                ).newCall(okhttpRequest)

            call.call = okhttpCall

            // enqueue returns at once, and completion is observed only through call.result below.
            okhttpCall.enqueue(ResponseCallback(call))

            // Suspends until the call's result completes. Failures here or earlier land in the
            // catch below; a cancelled caller cancels the exchange too.
            try {
                call.result.await()
            } catch (e: CancellationException) {
                // Cancels the network call so it stops once the coroutine is cancelled, then
                // rethrows to preserve cancellation.
                okhttpCall.cancel()
                throw e
            }

            // On success, the result carries the completed call and no error.
            TerminalResult(call, null)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped, so it still reaches the caller.
            throw e
        } catch (e: Exception) {
            // Any other failure, from URL building through the await, is returned as a result with
            // no call.
            TerminalResult(null, e)
        }
    }
}
