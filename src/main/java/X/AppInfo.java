package X;

/**
 * The running app's own details.
 */
public final class AppInfo {
    public static final AppInfo instance = new AppInfo();

    private AppInfo() {
    }

    /** The installed version name, such as "1.0"; "" when unknown. */
    public String getAppVersion() {
        return AppBuildInfo.get(AppContextProvider.getApplicationContext()).versionName;
    }
}
