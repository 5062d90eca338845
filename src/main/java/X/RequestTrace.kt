package X

/**
 * What a billing request is logged under, and the logger it goes to.
 */
class RequestTrace(
    val name: String,
    val productType: String?,
    val productId: String?,
    val logger: PaymentsLogger,
)
