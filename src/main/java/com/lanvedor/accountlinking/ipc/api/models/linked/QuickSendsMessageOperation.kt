package com.lanvedor.accountlinking.ipc.api.models.linked

import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation
import kotlinx.serialization.Serializable

/**
 * customMessage and surface default to null and version to 1, so callers may omit them.
 */
@Serializable
data class QuickSendsMessageOperation(
    val obfuscatedChatIds: List<String>,
    val contentUrl: String,
    val contentType: String,
    val customMessage: String? = null,
    val surface: String? = null,
    override val version: Int = 1,
) : LinkedOperation()
