package shared;

import android.content.Context;

import X.ConfigHolder;
import X.ConfigProvider;

import internal.AppContext;

/** The client's numbered settings as the server last sent them; an unsent one reads as null. */
public class SettingValues {
    public Integer getInteger(int id) {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        Object value = context.getSharedPreferences(ConfigProvider.PREFS_NAME, Context.MODE_PRIVATE)
                .getAll().get(Integer.toString(id));
        return value instanceof Integer ? (Integer) value : null;
    }

    public int[] getIntArray(int id) {
        return ConfigHolder.reader.getIntArray(id);
    }
}
