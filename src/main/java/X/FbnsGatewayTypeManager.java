/*
 * Writes the gateway type, the given state and the wall-clock time to one preferences store in a
 * single edit. Each call overwrites the previous values.
 */
package X;

import android.content.Context;

/**
 * Records the gateway connection's state in the "rti.fbns.gateway" preferences.
 */
public final class FbnsGatewayTypeManager {
    private final PreferencesReader prefs;

    public FbnsGatewayTypeManager(Context context, PreferencesProvider provider) {
        this.prefs = provider.open(context, "rti.fbns.gateway");
    }

    public void record(String state) {
        prefs.edit()
                .putString("gateway_type", "dgw")
                .putString("state", state)
                .putLong("state_time", WallClock.INSTANCE.now())
                .apply();
    }
}
