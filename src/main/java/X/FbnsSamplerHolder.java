package X;

/**
 * Answers whether this install logs analytics, from the push service's preferences.
 */
public final class FbnsSamplerHolder {
    public PreferencesReader preferences;

    public boolean isSampled() {
        PreferencesReader prefs = preferences;
        return prefs != null && prefs.getBoolean(FbnsSampling.LOG_ANALYTICS_EVENTS.key, false);
    }
}
