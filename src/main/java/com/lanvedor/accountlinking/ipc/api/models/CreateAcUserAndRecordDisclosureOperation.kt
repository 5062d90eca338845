/*
 * Serializable unlinked operation that carries a session id together with a disclosure id and its
 * version string.
 */
package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateAcUserAndRecordDisclosureOperation(
    override val version: Int = 1,
    val waIpcSessionId: String,
    val disclosureId: Int,
    val disclosureVersion: String,
) : UnlinkedOperation()
