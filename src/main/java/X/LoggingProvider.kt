package X

/**
 * The logger that age signal collection logs its events with.
 */
class LoggingProvider private constructor(val logger: EventLogger) {
    companion object {
        @JvmField
        val instance = LoggingProvider(EventLogger.instance)
    }
}
