package X

/**
 * Age range error codes for failures outside the app stores.
 */
object AgeRangeErrorCodes {
    /** A request that threw; reported as an internal error. */
    @JvmField
    val UNEXPECTED_EXCEPTION: Int = Constants.INTERNAL_ERROR
}
