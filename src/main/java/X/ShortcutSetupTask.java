package X;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Brings the launcher shortcuts up to ShortcutConfig.VERSION: when the version stored in the
 * app's preferences differs, the dynamic shortcuts of the older version are removed and the new
 * version is stored, so this happens once per version.
 */
public final class ShortcutSetupTask implements Runnable {
    static final String VERSION_KEY = "shortcut_config_version";

    private final Context context;

    public ShortcutSetupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getInt(VERSION_KEY, 0) == ShortcutConfig.VERSION) {
            return;
        }
        // Dynamic shortcuts exist from API 25 on.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
        prefs.edit().putInt(VERSION_KEY, ShortcutConfig.VERSION).apply();
    }
}
