package shared

/**
 * Builds an HttpRequest; the method defaults to GET.
 */
class RequestBuilder {
    private var url: String? = null
    private var method = "GET"
    private var body: PendingRequestBody? = null
    val headers = Headers()

    fun url(url: String): RequestBuilder = apply { this.url = url }

    fun method(method: String, body: PendingRequestBody?): RequestBuilder = apply {
        this.method = method
        this.body = body
    }

    fun build(): HttpRequest = HttpRequest(checkNotNull(url) { "url not set" }, method, headers.toList(), body)

    /** Request headers in the order added; a name may repeat. */
    class Headers {
        private val entries = mutableListOf<Pair<String, String>>()

        fun add(name: String, value: String) {
            entries += name to value
        }

        fun toList(): List<Pair<String, String>> = entries.toList()
    }
}
