/*
 * Serializes billing client connection attempts so that concurrent callers share a single
 * startConnection call. connect returns at once when the client is ready. Otherwise it takes the
 * mutex, records a PendingResult and starts the connection with this object as the listener.
 * onConnectionFinished logs the outcome using the recorded start time, completes the pending
 * result and clears it, so a later call can start a new attempt. pendingConnection and
 * connectionStartTimeMillis are the state shared by these two paths.
 */
package com.facebook.payments.dcp.xapp.billingclient.impl.retriablev2

import X.BillingClientConnection
import X.BillingClientConnectionImpl
import X.BillingErrorMapper
import X.BillingOperationLogger
import X.BillingResponseCode
import X.BillingResult
import X.BillingResults
import X.ConnectionFinishedListener
import X.ConnectionListenerAdapter
import X.PendingResult
import X.SuspendMutex

class CoroutineConnectionManager(
    @JvmField val logger: BillingOperationLogger,
    @JvmField val connectionClient: BillingClientConnection
) : ConnectionFinishedListener {
    @JvmField
    var logTag: String = ""
    @JvmField
    val semaphore: SuspendMutex = SuspendMutex()
    /**
     * Set just before startConnection and passed to the logger when the connection finishes; it
     * stays null until the first attempt.
     */
    @JvmField
    var connectionStartTimeMillis: Long? = null
    @JvmField
    var pendingConnection: PendingResult? = null

    override fun onConnectionFinished(result: BillingResult) {
        if (result.responseCode() == BillingResponseCode.OK) {
            logger.logSuccess(
                connectionStartTimeMillis,
                "startConnection",
                logTag,
                null,
                null
            )
        } else {
            logger.logFailure(
                BillingErrorMapper.map(result, "LOAD_DCPIAP"),
                result,
                connectionStartTimeMillis,
                "startConnection",
                logTag,
                null,
                null
            )
        }

        // Clearing the pending result after completing it means the next connect that finds the
        // client not ready starts a fresh attempt instead of awaiting a result that has already
        // finished.
        pendingConnection?.complete(result)
        pendingConnection = null
    }

    suspend fun connect(): BillingResult {
        // If already connected, return ready state without taking the lock
        if (connectionClient.isReady()) {
            return BillingResults.READY
        }
        semaphore.lock(null)
        try {
            // If already connected, return ready state
            if (connectionClient.isReady()) {
                return BillingResults.READY
            } else {
                val existingConnection = pendingConnection
                if (existingConnection != null) {
                    // Wait for existing connection attempt
                    return existingConnection.await()
                } else {
                    // Start new connection
                    val newConnection = PendingResult()
                    pendingConnection = newConnection
                    connectionStartTimeMillis = System.currentTimeMillis()

                    logger.logStart("startConnection", logTag, null, null)
                    // The cast requires the concrete implementation; any other
                    // BillingClientConnection throws ClassCastException here, and the finally
                    // block still releases the mutex.
                    val billingClient = connectionClient as BillingClientConnectionImpl
                    billingClient.client.startConnection(ConnectionListenerAdapter(this))

                    return newConnection.await()
                }
            }
        } finally {
            // Unlocking in finally frees the mutex on return, exception or cancellation, so later
            // callers cannot stay blocked.
            semaphore.unlock(null)
        }
    }
}
