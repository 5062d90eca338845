/*
 * Success result that carries only a notification count; constructing it always passes
 * ResponseCode.SUCCESS to the OperationResult parent, so callers supply only the count.
 */
package com.lanvedor.accountlinking.ipc.api.models.linked

import com.lanvedor.accountlinking.ipc.api.models.OperationResult
import com.lanvedor.accountlinking.ipc.api.models.ResponseCode
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
@Polymorphic
data class GetNotificationCountOperationResultSuccess(
        val notificationCount: Int,
) : OperationResult(ResponseCode.SUCCESS)
