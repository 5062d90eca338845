/*
 * Serializable model carrying one flag that tells whether the service is enabled.
 */
package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ServiceState(val enabled: Boolean)
