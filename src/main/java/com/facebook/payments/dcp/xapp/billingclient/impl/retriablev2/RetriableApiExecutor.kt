/*
 * Runs a suspending API call, optionally connecting first, and re-runs it while its result code is
 * retryable or the connection was lost. Both functions draw retries from the ApiCall they receive
 * through canRetry, retryDelayMillis and consumeRetry, and sleep through Backoff between attempts.
 * executeWithRetry hands call.forConnect() to connectWithRetry for the initial connect. The
 * connection manager's logTag is set before each connect call.
 */
package com.facebook.payments.dcp.xapp.billingclient.impl.retriablev2

import X.ApiCall
import X.ApiResult
import X.Backoff
import X.ErrorCodes
import X.PaymentsLogger
import X.RequestTrace
import X.ResultCode
import X.RetryPolicy

/**
 * Executes one-shot API calls with automatic connection and per-call retries.
 */
class RetriableApiExecutor(
    private val logger: PaymentsLogger,
    private val connectionManager: CoroutineConnectionManager,
) {
    companion object {
        suspend fun <T : Any> executeWithRetry(
            trace: RequestTrace,
            executor: RetriableApiExecutor,
            call: ApiCall,
            tag: String,
            block: suspend () -> ApiResult<T>,
            retryOnConnect: Boolean,
        ): ApiResult<T> {
            val cm = executor.connectionManager

            // Important: passing retryOnConnect=false prevents auto-connect retries.
            var connected = retryOnConnect
            // When the client is already ready, connected stays true, so a later
            // SERVICE_DISCONNECTED can still trigger a reconnect. When retryOnConnect is false,
            // connected is false and the disconnect branch can never run.
            if (retryOnConnect && !cm.connectionClient.isReady()) {
                cm.logTag = tag
                connected = connectWithRetry(
                    executor = executor,
                    call = call.forConnect(),
                    tag = tag,
                )
            }

            // The start time is reset before each attempt, so each logged duration covers only
            // that attempt.
            var startTime = System.currentTimeMillis()
            trace.logger.logRequestStart(trace.name, trace.productType, trace.productId, call.params())

            var result = block()

            while (true) {
                // The code is read from connectResult, so a block result counts as OK only when
                // its connection result is OK.
                val code = result.connectResult.resultCode()

                if (code === ResultCode.OK) {
                    trace.logger.logRequestSuccess(
                        startTime, trace.name, trace.productType, trace.productId, call.params(),
                    )
                    return result
                }

                trace.logger.logRequestFailure(
                    ErrorCodes.fromResult(result.connectResult, "LOAD_DCPIAP"),
                    result.connectResult,
                    startTime,
                    trace.name, trace.productType, trace.productId, call.params(),
                )

                // Retryable codes are checked first, so the disconnect branch handles
                // SERVICE_DISCONNECTED only when that code is not already in RETRYABLE_CODES.
                when {
                    code in RetryPolicy.RETRYABLE_CODES && call.canRetry() -> {
                        val delayMs = call.retryDelayMillis()
                        call.consumeRetry()
                        if (delayMs > 0) Backoff.sleep(delayMillis = delayMs)
                    }

                    connected && code === ResultCode.SERVICE_DISCONNECTED && call.canRetry() -> {
                        val delayMs = call.retryDelayMillis()
                        call.consumeRetry()
                        if (delayMs > 0) Backoff.sleep(delayMillis = delayMs)
                        // Clearing connected limits each executeWithRetry call to one reconnect,
                        // so a second disconnect returns the failed result.
                        connected = false
                        // Single reconnect attempt; its result is not checked.
                        cm.logTag = tag
                        cm.connect()
                    }

                    else -> return result
                }

                startTime = System.currentTimeMillis()
                trace.logger.logRequestStart(trace.name, trace.productType, trace.productId, call.params())
                result = block()
            }
        }

        /**
         * Returns true as soon as connect yields OK, and false once a code is not retryable or the
         * call has no retries left.
         */
        suspend fun connectWithRetry(
            executor: RetriableApiExecutor,
            call: ApiCall,
            tag: String,
        ): Boolean {
            val cm = executor.connectionManager
            cm.logTag = tag
            var result = cm.connect()

            while (true) {
                val code = result.resultCode()

                if (code === ResultCode.OK) {
                    return true
                }

                if (code !in RetryPolicy.RETRYABLE_CODES || !call.canRetry()) {
                    return false
                }

                val delayMs = call.retryDelayMillis()
                call.consumeRetry()

                if (delayMs > 0) Backoff.sleep(delayMillis = delayMs)

                cm.logTag = tag
                result = cm.connect()
            }
        }
    }

}
