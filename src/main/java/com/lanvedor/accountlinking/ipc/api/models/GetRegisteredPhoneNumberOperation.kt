/*
 * Serializable unlinked operation with no payload beyond its version, which defaults to 1.
 */
package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetRegisteredPhoneNumberOperation(
    override val version: Int = 1,
) : UnlinkedOperation()
