package shared;

import X.StringLocalizer;

import internal.LitePrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * UI text in the user's language. Translations the app has received are kept in the app's
 * preferences as a map from English text to translated text (under TRANSLATIONS_KEY); text with
 * no kept translation goes through StringLocalizer. store is that preference store; its writes are
 * committed at once, since a caller may end the process right after.
 */
public final class LocalizedStrings {
    public static final LocalizedStrings store = new LocalizedStrings();
    private static final String TRANSLATIONS_KEY = "persistent_translated_strings_map";
    private static Map translations;

    private LocalizedStrings() {
    }

    /** Forgets the translations read so far; the next translate reads them again. */
    public static synchronized void reset() {
        translations = null;
    }

    public static synchronized String translate(String text) {
        if (translations == null) {
            Map kept = store.getMap(TRANSLATIONS_KEY);
            translations = kept != null ? kept : new HashMap();
        }
        Object translated = translations.get(text);
        return translated != null ? translated.toString() : StringLocalizer.localize(text);
    }

    public void remove(String key) {
        LitePrefs.prefs().edit().remove(key).commit();
    }

    /** Keeps the map (of strings) under key, as JSON. */
    public void putMap(String key, Map map) {
        LitePrefs.prefs().edit().putString(key, new JSONObject(map).toString()).commit();
    }

    /** The map kept under key, or null when there is none or it can't be read. */
    public Map getMap(String key) {
        String json = LitePrefs.prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext();) {
                String name = keys.next();
                map.put(name, object.getString(name));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
