/*
 * Serializable unlinked operation naming a source app, overriding the inherited operation timeout
 * with a fixed limit of thirty seconds.
 */
package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

/**
 * Triggers a silent unpause for the given source app.
 *
 * Uses a timeout of [TRIGGER_SILENT_UNPAUSE_TIMEOUT_MS] ms.
 *
 * @param sourceApp The source app to trigger the unpause for.
 */
@Serializable
data class TriggerSilentUnpauseOperation(
    val sourceApp: String,
    override val version: Int = 1,
) : UnlinkedOperation() {
  /**
   * Has no backing field, so each read returns the companion constant.
   */
  override val operationTimeoutMs: Long
    get() = TRIGGER_SILENT_UNPAUSE_TIMEOUT_MS

  companion object {
    const val TRIGGER_SILENT_UNPAUSE_TIMEOUT_MS = 30_000L
  }
}
