/*
 * Stores each registered app as one JSON string under its package name, in a preferences file
 * opened at construction, so a package has at most one registration and put replaces it. Reads
 * parse the stored strings back into FbnsRegistrationInfo, and writes stamp the wall-clock time
 * and go through apply. Every public instance method synchronizes on the instance.
 */
package X;

import android.content.Context;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The apps registered with the push service, kept as JSON by package name in the
 * "rti.fbns.registrations" preferences.
 */
public final class FbnsRegistrationState {
    private final PreferencesReader prefs;
    private final WallClock clock;
    private final AppBuildInfo buildInfo;

    public FbnsRegistrationState(Context context, PreferencesProvider provider, WallClock clock, AppBuildInfo buildInfo) {
        this.prefs = provider.open(context, "rti.fbns.registrations");
        this.clock = clock;
        this.buildInfo = buildInfo;
    }

    public static PreferencesReader getPreferences(FbnsRegistrationState state) {
        return state.prefs;
    }

    /** Entries that do not parse are left out. */
    public synchronized List<FbnsRegistrationInfo> registeredApps() {
        List<FbnsRegistrationInfo> apps = new ArrayList<>();
        // Each value is parsed on its own; a bad one is logged and skipped so the rest are still
        // returned.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                apps.add(FbnsRegistrationInfo.fromJson(String.valueOf(entry.getValue())));
            } catch (JSONException e) {
                Logger.logException("RegistrationState", "Parse failed for " + entry.getKey(), e);
            }
        }
        return apps;
    }

    /** The app's registration, or null. */
    public synchronized FbnsRegistrationInfo find(String packageName) {
        String json = prefs.getString(packageName, null);
        try {
            // A missing key and an unparsable value both give null, so callers cannot tell them
            // apart.
            return json == null ? null : FbnsRegistrationInfo.fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void put(String packageName, String appId, String token) {
        // The timestamp is taken here from the wall clock rather than passed in; a second put for
        // the same package overwrites the first.
        FbnsRegistrationInfo info = new FbnsRegistrationInfo(packageName, appId, token, clock.now());
        prefs.edit().putString(packageName, info.toJson()).apply();
        Logger.log("RegistrationState", "registered " + packageName + " on build " + buildInfo.buildNumber);
    }

    public synchronized void remove(String packageName) {
        prefs.edit().remove(packageName).apply();
    }
}
