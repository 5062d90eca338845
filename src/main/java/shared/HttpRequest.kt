package shared

/**
 * An HTTP request as RequestBuilder builds it.
 */
class HttpRequest(
    val url: String,
    val method: String,
    val headers: List<Pair<String, String>>,
    val body: PendingRequestBody?,
)
