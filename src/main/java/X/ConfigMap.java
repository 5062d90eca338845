package X;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A config value that maps int keys to arrays, sent as a JSON object such as
 * {"12": ["a", "b"], "13": [4, 5]}. An array of numbers reads as int[], any other array as
 * String[]. Keys that are not numbers are skipped.
 */
public class ConfigMap {
    public final ErrorReporter2 errorReporter;
    private final Map<Integer, Object> values = new HashMap<>();
    private final int[] keys;

    public ConfigMap(JSONObject json, ErrorReporter2 errorReporter) {
        this.errorReporter = errorReporter;
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray array = json.optJSONArray(name);
            try {
                values.put(Integer.parseInt(name), array == null ? json.opt(name) : fromJson(array));
            } catch (NumberFormatException e) {
                // Not a numbered key.
            }
        }
        keys = new int[values.size()];
        int i = 0;
        for (int key : values.keySet()) {
            keys[i++] = key;
        }
        Arrays.sort(keys);
    }

    private static Object fromJson(JSONArray array) {
        int[] ints = new int[array.length()];
        String[] strings = new String[array.length()];
        boolean allNumbers = true;
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            allNumbers &= item instanceof Number;
            ints[i] = item instanceof Number ? ((Number) item).intValue() : 0;
            strings[i] = String.valueOf(item);
        }
        return allNumbers ? ints : strings;
    }

    /** The keys, in ascending order. */
    public int[] keys() {
        return keys.clone();
    }

    /** The value under the key, or null. */
    public Object get(int key) {
        return values.get(key);
    }

    /** The String[] under the key; null when absent, and reported when of another type. */
    public String[] getStringArray(int key) {
        Object value = values.get(key);
        if (value instanceof String[]) {
            return (String[]) value;
        }
        if (value != null) {
            TypeChecker.reportMismatch(errorReporter, value, "String[]", key);
        }
        return null;
    }
}
