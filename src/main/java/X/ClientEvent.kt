package X

/**
 * One analytics event named [name], of the given type (logged as the event's module). Nothing is
 * logged when [logger] does not sample events of that name.
 */
class ClientEvent(logger: EventLogger, name: String, eventType: String) {
    private val event: AnalyticsEvent? =
        if (logger.createMarker(name).isSampled()) AnalyticsEventBuilder(name).also { it.module = eventType } else null

    fun addEnum(value: Enum<*>, key: String) {
        event?.addString(key, value.name)
    }

    fun addString(key: String, value: String) {
        event?.addString(key, value)
    }

    fun addBoolean(key: String, value: Boolean) {
        event?.addBoolean(key, value)
    }

    fun addLong(key: String, value: Long) {
        event?.addLong(key, value)
    }

    fun log() {
        event?.let { AnalyticsEvent.log(it) }
    }
}
