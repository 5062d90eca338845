package X

/**
 * The answer to an age range request: [AgeRangeSuccess] or [AgeRangeFailure].
 */
sealed class AgeRangeOutcome
