/*
 * Serializable linked operation with no data except its version, which falls back to 1 when
 * omitted.
 */
package com.lanvedor.accountlinking.ipc.api.models.linked

import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation
import kotlinx.serialization.Serializable

@Serializable
data class NotifySeamlessLinkingCompleteOperation(
    override val version: Int = 1,
) : LinkedOperation()
