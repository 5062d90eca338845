package X;

import android.content.Context;
import android.os.Build;

import com.facebook.lite.MainActivity;

/**
 * Stores the id of the app manager that installed the app, if any. Stand-in for the preload
 * app manager's id service, which this build does not have: the installer's package stands for
 * it.
 */
public final class _0ki implements Runnable {
    private final Context context;

    public _0ki(MainActivity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    public void run() {
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName())
                        .getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            installer = null;
        }
        _0Dm.A0R("oxygen_app_manager_id", installer);
    }
}
