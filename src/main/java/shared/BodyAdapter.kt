package shared

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Reads a call's response body in chunks of chunkKb KiB, stopping when the call is canceled.
 */
class BodyAdapter(private val call: PendingCall, private val chunkKb: Int) {
    fun read(input: InputStream?): ByteArray {
        val out = ByteArrayOutputStream()
        input?.use {
            val buffer = ByteArray(chunkKb * 1024)
            while (true) {
                if (call.call?.isCanceled == true) {
                    throw IOException("Canceled")
                }
                val n = it.read(buffer)
                if (n < 0) {
                    break
                }
                out.write(buffer, 0, n)
            }
        }
        return out.toByteArray()
    }
}
