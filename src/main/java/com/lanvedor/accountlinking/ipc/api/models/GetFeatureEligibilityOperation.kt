package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

/**
 * Serializable implementation of [Operation] for checking eligibility of a given [IpcFeature]
 *
 * @param[feature] the named [IpcFeature]
 * @param[version] the current version of the [Operation]
*/
@Serializable
data class GetFeatureEligibilityOperation(
    val feature: IpcFeature,
    override val version: Int = 1,
) : UnlinkedOperation()
