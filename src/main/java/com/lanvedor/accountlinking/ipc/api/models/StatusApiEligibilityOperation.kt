package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

/**
 * Returns whether the Status API is enabled for the given feature. */
@Serializable
data class StatusApiEligibilityOperation(
    val feature: StatusApiFeature,
    override val version: Int = 1,
) : UnlinkedOperation()
