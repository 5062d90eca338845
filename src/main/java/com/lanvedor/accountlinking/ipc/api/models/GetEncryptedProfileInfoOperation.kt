package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

/**
 * [Operation] to fetch encrypted profile information
 *
 * @param[useCase] the specific use case for requesting profile information
 * @param[version] the current version of the [Operation]
 */
@Serializable
data class GetEncryptedProfileInfoOperation(
    val useCase: UseCase,
    override val version: Int = 1,
) : UnlinkedOperation()
