package X

/**
 * The user's age signals from an app store. [approval] is an age range type code (see
 * [Constants]); [ovUnder] and [ovOver] are the lower and upper age bounds, null when unknown.
 */
data class AgeSignalsResult(
    val approval: Int,
    val ovOver: Int?,
    val ovUnder: Int?,
    val mostRecentApprovalDate: String?,
    val installId: String?,
    val source: String,
) {
    /** The same values under the names the collection code reads. */
    val rangeType: Int
        get() = approval
    val lowerBound: Int?
        get() = ovUnder
    val upperBound: Int?
        get() = ovOver
}
