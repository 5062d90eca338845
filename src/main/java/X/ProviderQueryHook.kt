package X

/**
 * Called before each query of an app store's age provider; [listener], when set, is told of it.
 */
object ProviderQueryHook {
    @Volatile
    @JvmStatic
    var listener: (() -> Unit)? = null

    @JvmStatic
    fun onQuery() {
        listener?.invoke()
    }
}
