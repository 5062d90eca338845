package X;

/**
 * The push service's health statistics settings: the rate they are sampled at, out of 10000;
 * negative when unset, which turns them off.
 */
public final class FbnsHealthStats {
    private final PreferencesReader prefs;
    private final AppBuildInfo buildInfo;
    public int sampleRate = -1;

    public FbnsHealthStats(PreferencesReader prefs, AppBuildInfo buildInfo) {
        this.prefs = prefs;
        this.buildInfo = buildInfo;
    }
}
