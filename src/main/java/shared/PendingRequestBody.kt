package shared

import java.io.OutputStream

/**
 * A request body read from its call when the request is sent, not when it is built.
 */
class PendingRequestBody(val call: PendingCall) {
    fun writeTo(out: OutputStream) {
        out.write(call.requestBody)
    }
}
