package X;

import android.app.Application;
import android.content.pm.PackageManager;

public final class InstallIdUtils {
    private InstallIdUtils() {
    }

    /**
     * Identifies this installation of the app: the time it was first installed, in milliseconds;
     * 0 when the package manager does not know the app.
     */
    public static long getInstallId(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
