/*
 * Helpers around a downloaded APK: reading its version code from the archive, and handing it to
 * the system installer from an Activity. On Android 8.0 and later, installApp first checks whether
 * the app may request package installs and, if not, opens the settings screen for that permission
 * instead. Both screens report back to the activity through the same request code.
 */
package zoo.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

import zoo.log.Logger;
import zoo.utils.Utils;

public class UpdateUtils {

    private static final String TAG = "UpdateUtils";

    /**
     * @return If it is a valid APK file, then return apk file's VersionCode, otherwise
     * return unknownVersion.
     */
    public static int getApkFileVersionCode(String filePath, Context context, int unknownVersion) {
        if (!new File(filePath).exists()) {
            return unknownVersion;
        }
        final PackageManager pm = context.getPackageManager();
        // A null result means the file is not a parseable APK, for example a partial download, and
        // the fallback value is returned unchanged; UpdateManager passes 0 so this reads as no
        // usable file.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        Logger.d(TAG, "getApkFileVersionCode --- packageInfo  = " + packageInfo);
        if (packageInfo != null) {
            final ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            unknownVersion = packageInfo.versionCode;
        }
        Logger.d(TAG, "getApkFileVersionCode --- downloaded apk version = " + unknownVersion);
        return unknownVersion;
    }

    /**
     * Returns true only when the installer intent was started; false for a missing file or when
     * installs are not yet allowed, in which case the settings screen returns to the activity with
     * requestUnknownSourceCode.
     */
    public static boolean installApp(Activity activity, int requestUnknownSourceCode, String filePath) {
        if (!new File(filePath).exists())
            return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = activity.getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                openFileMedia(activity, filePath, requestUnknownSourceCode);
                return true;
            } else {
                launchUnknownAppSources(activity, requestUnknownSourceCode);
                return false;
            }
        } else {
            openFileMedia(activity, filePath, requestUnknownSourceCode);
            return true;
        }
    }

    public static void launchUnknownAppSources(Activity activity, int requestUnknownSourceCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, requestUnknownSourceCode);
            }
        } catch (Exception e) {
            Logger.d(TAG, "launch unknown app failed: " + e);
        }
    }

    /**
     * The context must be an Activity because of the cast; any failure, including a
     * ClassCastException, is only logged. On Android 7.0 and later the file goes out as a URI from
     * Utils.getUriForFile with read and write grants for the receiving app.
     */
    private static void openFileMedia(Context context, String filePath, int requestCode) {
        try {
            Logger.d(TAG, "FilePath======" + filePath);
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            File file = new File(filePath);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            localIntent.setDataAndType(Utils.getUriForFile(context, file), "application/vnd.android.package-archive");
            ((Activity) context).startActivityForResult(localIntent, requestCode);
        } catch (Exception localException) {
            Logger.w(TAG, localException);
        }
    }
}
