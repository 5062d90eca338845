package com.lanvedor.accountlinking.ipc.api.models

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Successful result carrying the registered phone number.
 *
 * @property phoneNumber The registered phone number.
 */
@Serializable
@Polymorphic
data class GetRegisteredPhoneNumberOperationResultSuccess(
    val phoneNumber: String,
) : OperationResult(ResponseCode.SUCCESS)
