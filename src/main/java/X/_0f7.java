package X;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app controller's store of small per-user settings, in their own preferences file.
 */
public final class _0f7 {
    public static final String PREFS_NAME = "lite_user_settings";
    public final SharedPreferences A00;

    public _0f7(Context context) {
        this.A00 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
