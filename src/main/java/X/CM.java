package X;

import android.content.Context;

/**
 * The application context, for the push registration code.
 */
public final class CM {
    private CM() {
    }

    public static Context a() {
        return AppContextProvider.getApplicationContext();
    }
}
