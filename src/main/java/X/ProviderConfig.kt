package X

/**
 * Which saved passwords a password request may return: those of [allowedUserIds] (all when
 * empty), and whether a single match may be chosen without asking the user.
 */
class ProviderConfig(val allowedUserIds: Set<String>, val isAutoSelectAllowed: Boolean) {
    companion object {
        /** Any user id; the user always chooses. */
        @JvmField
        val DEFAULT = ProviderConfig(emptySet(), false)
    }
}
