package com.lanvedor.accountlinking.ipc.api.models.linked

import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation
import kotlinx.serialization.Serializable

/**
 * Omitted fields decode as version 1 and fetching the long form text.
 */
@Serializable
data class GetStatusAudienceDisplayStringOperation(
    override val version: Int = 1,
    /**
     * If true, fetches the short form text.
     * If false, fetches the long form text.
     */
    val fetchShortForm: Boolean = false,
) : LinkedOperation()
