package shared

import java.io.IOException

/**
 * Completes a call's result with its response or its failure.
 */
class ResponseCallback(private val call: PendingCall) {
    fun onResponse(response: HttpResponse) {
        call.result.complete(response)
    }

    fun onFailure(error: IOException) {
        call.result.completeExceptionally(error)
    }
}
