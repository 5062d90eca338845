package X;

import android.content.Context;

/**
 * The application context, for the push registration code.
 */
public final class PushContext {
    private PushContext() {
    }

    public static Context applicationContext() {
        return AppContextProvider.getApplicationContext();
    }
}
