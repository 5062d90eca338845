package shared

/**
 * What the gateway is told about this install, and the gateway host to use.
 */
data class DeviceInfo(
    val host: String,
    val appId: String,
    val deviceId: String,
    val fdid: String,
    val userAgent: String,
)
