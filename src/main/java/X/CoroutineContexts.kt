/*
 * Exposes the Dispatchers.IO coroutine context as a static field for Java callers.
 */
package X

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object CoroutineContexts {
    /** For blocking I/O. */
    @JvmField
    val IO: CoroutineContext = Dispatchers.IO
}
