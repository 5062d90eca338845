package X;

import android.content.Context;

/**
 * Holds a context: A00 for a given one, A01() for the running application.
 */
public final class _05g {
    public final Context A00;

    public _05g(Context context) {
        this.A00 = context;
    }

    public static Context A01() {
        return AppContextProvider.getApplicationContext();
    }
}
