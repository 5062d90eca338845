package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Serializable

/**
 * Features whose Status API eligibility StatusApiEligibilityOperation asks about. No code here
 * names one yet, so there are no entries.
 */
@Serializable
enum class StatusApiFeature
