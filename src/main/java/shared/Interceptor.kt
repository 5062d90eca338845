package shared

/**
 * One link of a gateway request chain: intercept passes the request on, or answers it, and
 * onResponse sees each response's status and headers on the way back.
 */
interface Interceptor {
    fun onResponse(path: String, statusCode: Int, headers: Map<String, List<String>>)

    suspend fun intercept(request: InterceptorRequest): Any?
}
