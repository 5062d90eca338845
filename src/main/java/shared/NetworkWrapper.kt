package shared

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

/**
 * The client's hook on the network stream: buffers the response stream and passes it on.
 */
class NetworkWrapper(private val wrapper: SchedulerWrapper) {
    fun readBody(input: InputStream?, done: (ByteArray?, IOException?) -> Unit) {
        wrapper.deliver(input?.let { BufferedInputStream(it) }, done)
    }
}
