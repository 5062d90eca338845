package X

/** Another name for [AgeRangeOutcome]. */
typealias AgeRangeResult = AgeRangeOutcome
