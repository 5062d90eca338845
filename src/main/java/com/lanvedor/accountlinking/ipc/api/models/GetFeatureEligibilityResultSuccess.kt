/*
 * Successful eligibility result that reports whether the feature is enabled, always passing
 * ResponseCode.SUCCESS to its parent.
 */
package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Polymorphic
@Serializable
data class GetFeatureEligibilityResultSuccess(
    val enabled: Boolean,
) : OperationResult(ResponseCode.SUCCESS)
