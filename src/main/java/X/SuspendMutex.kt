package X

import kotlinx.coroutines.sync.Mutex

/**
 * A mutex that suspends the waiting coroutine instead of blocking its thread.
 */
class SuspendMutex : Mutex by Mutex()
