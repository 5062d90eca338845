package shared

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor

/**
 * Reads response bodies on the request's scheduler, then hands over the bytes or the failure.
 */
class SchedulerWrapper(private val scheduler: Executor, private val adapter: BodyAdapter) {
    fun deliver(input: InputStream?, done: (ByteArray?, IOException?) -> Unit) {
        scheduler.execute {
            val body = try {
                adapter.read(input)
            } catch (e: IOException) {
                done(null, e)
                return@execute
            }
            done(body, null)
        }
    }
}
