package X

/**
 * Age range type codes by user status name.
 */
object UserStatusNames {
    private val statuses = mapOf(
        "VERIFIED" to Constants.VERIFIED_OR_NOT_SUPPORTED,
        "SUPERVISED" to Constants.SUPERVISED_OR_NOT_AVAILABLE,
        "SUPERVISED_APPROVAL_PENDING" to Constants.APPROVAL_PENDING,
        "SUPERVISED_APPROVAL_DENIED" to Constants.APPROVAL_DENIED,
        "UNKNOWN" to Constants.STATUS_UNKNOWN,
        "DECLARED" to Constants.DECLARED,
    )

    /** Takes an upper-case name; throws IllegalArgumentException for any other. */
    @JvmStatic
    fun toStatus(name: String): Int =
        statuses[name] ?: throw IllegalArgumentException("Unknown user status: $name")
}
