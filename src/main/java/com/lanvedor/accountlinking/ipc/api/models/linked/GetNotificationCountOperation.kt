/*
 * Serializable linked-operation request with two integer fields, version defaulting to 1 and
 * variant defaulting to 0.
 */
package com.lanvedor.accountlinking.ipc.api.models.linked

import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation
import kotlinx.serialization.Serializable

@Serializable
data class GetNotificationCountOperation(
    override val version: Int = 1,
    val variant: Int = 0,
) : LinkedOperation()
