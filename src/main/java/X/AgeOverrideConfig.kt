package X

/**
 * Developer overrides of the age signals an app store reports.
 */
interface AgeOverrideConfig {
    fun isOverrideEnabled(): Boolean

    /** A user status name that [UserStatusNames] accepts, in any case. */
    fun overrideUserStatus(): String

    /** -1 when the bound is not overridden. */
    fun overrideAgeUpper(): Long

    /** -1 when the bound is not overridden. */
    fun overrideAgeLower(): Long
}
