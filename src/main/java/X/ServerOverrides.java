package X;

import android.content.Context;
import android.content.SharedPreferences;

import internal.AppContext;

/**
 * Developer overrides of server-side values, kept in the "server_overrides" preferences under
 * "type:name". A value that was never overridden reads as the caller's default.
 */
public final class ServerOverrides {
    public static final String PREFS_NAME = "server_overrides";
    public static final ServerOverrides INSTANCE = new ServerOverrides();

    private ServerOverrides() {
    }

    /** A null name stands for the type's unnamed value. */
    public String get(Integer type, String name, String defaultValue) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(type + ":" + (name == null ? "" : name), defaultValue);
    }
}
