package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Result indicating whether the Status API is enabled for the given feature.
 *
 * @property enabled Whether the Status API is enabled for the given feature.
 */
@Serializable
@Polymorphic
data class StatusApiEligibilityResultSuccess(
  val enabled: Boolean,
) : OperationResult(ResponseCode.SUCCESS)
