/*
 * Supplies app-wide helpers: a cached advertising ID, a file URI chosen by Android version, and
 * the app's own version code and name. The advertising ID is looked up in three tiers: the
 * volatile in-memory field, then the Settings store, then a background fetch that fills both for
 * later calls.
 */
package zoo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import zoo.log.Logger;
import zoo.storage.ObjectStore;
import zoo.storage.Settings;

public class Utils {

    private static String KEY_GAID = "gaid";
    /**
     * Volatile so a value written by the fetch thread is seen by callers on other threads; empty
     * means not yet known.
     */
    private static volatile String gaid = "";

    public static String getGaid() {
        if (!TextUtils.isEmpty(gaid)) {
            Logger.d("Utils", "from memory");
        } else {
            Context context = ObjectStore.getContext();
            final Settings settings = new Settings(context, DeviceUtils.DEVICE_SETTINGS);
            String stored = settings.get(KEY_GAID);
            // Nothing on disk: the fetch starts on a new thread and this call returns the empty
            // stored value at once, so the caller gets no ID; later calls find it in memory or on
            // disk once a fetch succeeds.
            if (TextUtils.isEmpty(stored)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String id = MyAdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                            // Only a non-empty ID is kept, so an empty or failed lookup leaves the
                            // next call to try again.
                            if (!TextUtils.isEmpty(id)) {
                                gaid = id;
                                settings.set(KEY_GAID, id);
                            }
                            Logger.d("Utils", "the google adversting id: " + id);
                        } catch (Throwable throwable) {
                            Logger.d("Utils", new StringBuilder("failed:").append(throwable.getMessage()).toString());
                        }
                    }
                }).start();
                return stored;
            } else {
                // Copies the disk value into memory so later calls skip the Settings read.
                gaid = stored;
                Logger.d("Utils", "from disk");
            }
        }
        return  gaid;
    }

    public static Uri getUriForFile(Context context, File file) {
        // From API 24 a FileProvider content URI is returned instead of a raw file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            return getUriForFileAPI24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getUriForFileAPI24(Context context, File file) {
        // The authority is the package name plus this suffix, so it must match the provider
        // declared for the package.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".apkfileprovider", file);
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Stays unknown if the package lookup throws.
        String versionName = "unknown";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}
