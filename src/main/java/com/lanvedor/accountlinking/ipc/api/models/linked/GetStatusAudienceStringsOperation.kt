/*
 * Serializable linked-operation request with no payload beyond its version, which defaults to 1
 * when omitted.
 */
package com.lanvedor.accountlinking.ipc.api.models.linked

import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation
import kotlinx.serialization.Serializable

@Serializable
data class GetStatusAudienceStringsOperation(
    override val version: Int = 1,
) : LinkedOperation()
