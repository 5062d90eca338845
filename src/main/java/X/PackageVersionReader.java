package X;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed version of other apps from the package manager.
 */
public class PackageVersionReader {
    public final PackageManager store;

    public PackageVersionReader(Context context) {
        this.store = context.getPackageManager();
    }

    /** The package's version name; "" when it is not installed or has none. */
    public static String readVersion(PackageManager store, String packageName) {
        try {
            PackageInfo info = store.getPackageInfo(packageName, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
