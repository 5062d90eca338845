package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

/**
 * Why GetEncryptedProfileInfoOperation asks for profile information. No code here names one yet,
 * so there are no entries.
 */
@Serializable
enum class UseCase
