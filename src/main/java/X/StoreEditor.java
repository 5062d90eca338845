package X;

import android.content.SharedPreferences;

/**
 * Changes to a loaded store, written together by commit().
 */
public class StoreEditor {
    private final SharedPreferences.Editor editor;

    /** The store must be loaded first (StoreImpl.ensureLoaded). */
    public StoreEditor(StoreImpl store) {
        this.editor = store.prefs.edit();
    }

    public StoreEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public StoreEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public StoreEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    /** Writes the changes; false when writing failed. */
    public boolean commit() {
        return editor.commit();
    }
}
