package X

/**
 * Settings of the age range service: its developer overrides. Overrides are off by default and
 * an age bound of -1 is not overridden.
 */
class AgeRangeServiceConfig(
    private val overrideEnabled: Boolean = false,
    private val userStatus: String = "UNKNOWN",
    private val ageUpper: Long = -1L,
    private val ageLower: Long = -1L,
) : AgeOverrideConfig {
    override fun isOverrideEnabled(): Boolean = overrideEnabled

    override fun overrideUserStatus(): String = userStatus

    override fun overrideAgeUpper(): Long = ageUpper

    override fun overrideAgeLower(): Long = ageLower
}
