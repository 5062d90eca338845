package X;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store kept in the preferences file of its name, opened on first use.
 */
public class StoreImpl implements Store {
    private final Context context;
    public final String name;
    SharedPreferences prefs;

    public StoreImpl(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Opens the store's file if it is not open yet. */
    public static synchronized void ensureLoaded(StoreImpl store) {
        if (store.prefs == null) {
            store.prefs = store.context.getSharedPreferences(store.name, Context.MODE_PRIVATE);
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        ensureLoaded(this);
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        ensureLoaded(this);
        return prefs.getString(key, defaultValue);
    }
}
