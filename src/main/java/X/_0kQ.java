package X;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * Home screen widgets of the app.
 */
public final class _0kQ {
    private _0kQ() {
    }

    /** Whether one of the app's widgets is on the home screen. */
    public static boolean A03(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (info.provider != null && packageName.equals(info.provider.getPackageName())
                    && manager.getAppWidgetIds(info.provider).length > 0) {
                return true;
            }
        }
        return false;
    }
}
