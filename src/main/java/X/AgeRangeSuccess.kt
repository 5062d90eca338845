/*
 * The successful age range outcome, carrying the app store's age signals.
 */
package X

class AgeRangeSuccess(val ageRange: AgeSignalsResult) : AgeRangeOutcome()
