package shared

/**
 * What the last interceptor gives back: the finished call, or the failure.
 */
data class TerminalResult(val call: PendingCall?, val error: Exception?)
