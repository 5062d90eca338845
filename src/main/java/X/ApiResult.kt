package X

/**
 * What a billing API call gave: the billing result, and the value when it succeeded.
 */
class ApiResult<T : Any>(val connectResult: BillingResult, val value: T? = null)
