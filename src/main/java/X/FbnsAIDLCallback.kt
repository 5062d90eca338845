package X

import android.os.Bundle
import com.facebook.rti.pushv2.service.FbnsServiceDelegateV2
import java.util.function.BiFunction

/**
 * Answers binder requests from the service's state: 1 lists the registered apps ("apps"), 2 says
 * whether the service runs ("running"). Other operations answer "error".
 */
class FbnsAIDLCallback(private val delegate: FbnsServiceDelegateV2) : BiFunction<Int, Bundle, Bundle> {
    override fun apply(operation: Int, args: Bundle): Bundle {
        val result = Bundle()
        when (operation) {
            OP_REGISTERED_APPS -> result.putStringArrayList("apps", ArrayList(delegate.registeredApps.filterNotNull()))
            OP_IS_RUNNING -> result.putBoolean("running", FbnsServiceDelegateV2.running.get())
            else -> result.putString("error", "unknown_operation")
        }
        return result
    }

    companion object {
        const val OP_REGISTERED_APPS = 1
        const val OP_IS_RUNNING = 2
    }
}
