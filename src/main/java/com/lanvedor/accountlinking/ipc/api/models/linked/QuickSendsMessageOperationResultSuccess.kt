/*
 * Serializable success result for the quick-send operation that reports how many messages were
 * sent.
 */
package com.lanvedor.accountlinking.ipc.api.models.linked

import com.lanvedor.accountlinking.ipc.api.models.OperationResult
import com.lanvedor.accountlinking.ipc.api.models.ResponseCode
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * The response code passed to OperationResult is fixed at SUCCESS, so this type cannot carry a
 * failure.
 */
@Polymorphic
@Serializable
data class QuickSendsMessageOperationResultSuccess(
    val messagesSent: Int,
) : OperationResult(ResponseCode.SUCCESS)
