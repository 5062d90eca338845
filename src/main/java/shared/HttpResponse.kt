package shared

/**
 * A finished HTTP response.
 */
class HttpResponse(
    val statusCode: Int,
    val headers: Map<String, List<String>>,
    val body: ByteArray,
)
