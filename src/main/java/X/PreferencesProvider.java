/*
 * Wraps the private-mode preferences file of the given name in a new PreferencesReader; the
 * instance method open and the static get do the same thing.
 */
package X;

import android.content.Context;

/**
 * Opens the push service's preferences files by name.
 */
public class PreferencesProvider {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    public static PreferencesReader get(Context context, String name) {
        return new PreferencesReader(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public PreferencesReader open(Context context, String name) {
        return get(context, name);
    }
}
