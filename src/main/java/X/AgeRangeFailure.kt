package X

/** [errorCode] is an age range error code (see [Constants]). */
class AgeRangeFailure(val errorCode: Int) : AgeRangeOutcome()
