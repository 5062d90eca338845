package internal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen shortcuts the app made, by id, with their icon, label, color and options, in
 * their own preferences file.
 */
public final class ShortcutRegistry {
    public static final String PREFS_NAME = "shortcut_registry";

    private ShortcutRegistry() {
    }

    public static void update(Context context, String id, String icon, String label, int color, int options) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("icon", icon);
            entry.put("label", label);
            entry.put("color", color);
            entry.put("options", options);
            entry.put("updated", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        prefs(context).edit().putString(id, entry.toString()).apply();
    }

    /** The shortcut's stored entry, or null. */
    public static JSONObject get(Context context, String id) {
        String value = prefs(context).getString(id, null);
        try {
            return value == null ? null : new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
