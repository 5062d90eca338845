/*
 * Wraps one named SharedPreferences file, "Settings" by default, storing every typed value as a
 * string and parsing it back on read with the caller's default as fallback. Instances share a
 * per-name cache of SharedPreferences objects, while each instance creates its own Editor on its
 * first write and keeps reusing it, so edits left uncommitted stay pending on that instance. If
 * the file cannot be opened, reads return defaults, getAll an empty map, and writes do nothing.
 */
package zoo.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zoo.log.Logger;

public class Settings {
    private static final String DEFAULT_NAME = "Settings";
    private static final String TAG = "Settings";
    /**
     * Maps file name to a weakly held pair whose editor slot is always null; constructors keep
     * only the pair's parts, so the pair can be collected and rebuilt on a later lookup.
     */
    private static HashMap<String, WeakReference<Pair<SharedPreferences, SharedPreferences.Editor>>> mSPHashMap = new HashMap();
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;

    public Settings(Context context) {
        this(context, "Settings");
    }

    public Settings(Context context, String str) {
        Pair<SharedPreferences, SharedPreferences.Editor> settings = getSettings(context, str);
        if (settings == null) {
            Logger.d("Settings", str + "'s SharedPreferences is null!");
            return;
        }
        this.mSharedPreferences = settings.first;
        if (this.mSharedPreferences == null) {
            Logger.d("Settings", str + "'s SharedPreferences is null!");
            return;
        }
        // Always null here, since cached pairs never carry an editor; the write methods create one
        // on first use.
        this.mEditor = settings.second;
    }

    /**
     * Locked both on the class and on the map. A null context, a null result or an exception from
     * getSharedPreferences yields null; a cleared reference is removed before the file is opened
     * again.
     */
    private static synchronized Pair<SharedPreferences, SharedPreferences.Editor> getSettings(Context context, String str) {
        if (context == null) {
            return null;
        }
        synchronized (mSPHashMap) {
            WeakReference<Pair<SharedPreferences, SharedPreferences.Editor>> weakReference = mSPHashMap.get(str);
            Pair<SharedPreferences, SharedPreferences.Editor> pair;
            if (weakReference != null) {
                pair = weakReference.get();
                if (pair != null) {
                    return pair;
                }
            }
            mSPHashMap.remove(str);
            try {
                SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
                if (sharedPreferences == null) {
                    return null;
                }
                pair = new Pair<>(sharedPreferences, null);
            } catch (Exception unused) {
                return null;
            }
            mSPHashMap.put(str, new WeakReference(pair));
            return pair;
        }
    }

    public static StringBuilder createBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public void apply() {
        // Creates the editor lazily, only if the file is open; apply then saves pending edits
        // asynchronously.
        if (this.mEditor == null & (this.mSharedPreferences != null)) {
            this.mEditor = this.mSharedPreferences.edit();
        }
        if (this.mEditor != null) {
            this.mEditor.apply();
        }
    }

    public void clear() {
        // Removes every key in the file and writes synchronously through commit.
        if (this.mEditor == null & (this.mSharedPreferences != null)) {
            this.mEditor = this.mSharedPreferences.edit();
        }
        if (this.mEditor != null) {
            this.mEditor.clear();
            this.mEditor.commit();
        }
    }

    public void commit() {
        if (this.mEditor == null & (this.mSharedPreferences != null)) {
            this.mEditor = this.mSharedPreferences.edit();
        }
        if (this.mEditor != null) {
            this.mEditor.commit();
        }
    }

    public boolean contains(String str) {
        return this.mSharedPreferences != null && this.mSharedPreferences.contains(str);
    }

    public String get(String str) {
        return get(str, "");
    }

    /**
     * A key holding a non-string value makes getString throw ClassCastException, which is logged
     * and turns into the default.
     */
    public String get(String str, String str2) {
        if (this.mSharedPreferences != null) {
            try {
                return this.mSharedPreferences.getString(str, str2);
            } catch (ClassCastException e) {
                Logger.d("Settings", createBuilder("get e = ").append(e.toString()).toString());
            }
        }
        return str2;
    }

    public Map<String, ?> getAll() {
        return this.mSharedPreferences == null ? new HashMap() : this.mSharedPreferences.getAll();
    }

    public boolean getBoolean(String str) {
        return getBoolean(str, false);
    }

    public boolean getBoolean(String str, boolean z) {
        // Boolean.valueOf gives true only for "true" in any case and false for any other text, so
        // the default applies only when the key is absent or holds a non-string.
        String str2 = get(str, null);
        if (str2 != null) {
            try {
                return Boolean.valueOf(str2).booleanValue();
            } catch (Exception e) {
                Logger.d("Settings", createBuilder("getBoolean e = ").append(e.toString()).toString());
            }
        }
        return z;
    }

    public int getInt(String str) {
        return getInt(str, 0);
    }

    public int getInt(String str, int i) {
        // Text like "12a" throws and returns the default; "42" gives 42.
        String str2 = get(str, null);
        if (str2 != null) {
            try {
                return Integer.valueOf(str2).intValue();
            } catch (Exception e) {
                Logger.d("Settings", createBuilder("getInt e = ").append(e.toString()).toString());
            }
        }
        return i;
    }

    public long getLong(String str) {
        return getLong(str, 0L);
    }

    public long getLong(String str, long j) {
        String str2 = get(str, null);
        if (str2 != null) {
            try {
                // Only NumberFormatException is caught; "9000000000" parses, any unparsable text
                // gives the default.
                return Long.parseLong(str2);
            } catch (NumberFormatException e) {
                Logger.d("Settings", createBuilder("getInt e = ").append(e.toString()).toString());
            }
        }
        return j;
    }

    /**
     * Commits right away, so edits left pending by set with commit false are written too.
     */
    public void remove(String str) {
        if (this.mEditor == null & (this.mSharedPreferences != null)) {
            this.mEditor = this.mSharedPreferences.edit();
        }
        if (this.mEditor != null) {
            this.mEditor.remove(str);
            this.mEditor.commit();
        }
    }

    /**
     * Returns 0 when the removals commit, 1 when no editor can be made, 2 when commit reports
     * failure; an empty list still commits pending edits.
     */
    public int removeAll(List<String> list) {
        if (this.mEditor == null & (this.mSharedPreferences != null)) {
            this.mEditor = this.mSharedPreferences.edit();
        }
        if (this.mEditor == null) {
            return 1;
        }
        for (String str : list) {
            this.mEditor.remove(str);
        }
        return !this.mEditor.commit() ? 2 : 0;
    }

    public boolean set(String str, String str2) {
        return set(str, str2, true);
    }

    /**
     * Returns true without writing when the key already holds an equal string. Otherwise the value
     * is put; with commit false it stays pending on this instance's editor and the method returns
     * false, to be saved by a later apply or committing call. Returns false as well when the file
     * is not open.
     */
    public boolean set(String str, String str2, boolean z) {
        if (this.mSharedPreferences != null) {
            String string = this.mSharedPreferences.getString(str, "");
            if (this.mSharedPreferences.contains(str) && string.equals(str2)) {
                return true;
            }
        }
        if (this.mEditor == null & (this.mSharedPreferences != null)) {
            this.mEditor = this.mSharedPreferences.edit();
        }
        if (this.mEditor != null) {
            this.mEditor.putString(str, str2);
            return z && this.mEditor.commit();
        }
        return false;
    }

    public boolean setBoolean(String str, boolean z) {
        return setBoolean(str, z, true);
    }

    public boolean setBoolean(String str, boolean z, boolean z2) {
        // Typed setters store text forms, so setInt(k, 7) stores "7", which getInt parses back to
        // 7.
        return set(str, Boolean.toString(z), z2);
    }

    public boolean setInt(String str, int i) {
        return setInt(str, i, true);
    }

    public boolean setInt(String str, int i, boolean z) {
        return set(str, Integer.toString(i), z);
    }

    public boolean setLong(String str, long j) {
        return setLong(str, j, true);
    }

    public boolean setLong(String str, long j, boolean z) {
        return set(str, Long.toString(j), z);
    }
}
