package X

/**
 * One way of asking an app store for the user's age range.
 */
interface AgeRangeStrategy {
    suspend fun requestAgeRange(): AgeRangeOutcome
}
