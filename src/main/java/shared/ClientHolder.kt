package shared

/**
 * Holds the HTTP client shared by gateway calls, made on first use.
 */
class ClientHolder {
    val client: HttpClient by lazy { HttpClient(HttpClientBuilder()) }
}
