package X;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the numbered config values that hold JSON (arrays and maps) from ConfigProvider. Each
 * reader returns null when the value was never sent or does not parse. A map is parsed once per
 * sent value: while the value is unchanged, getConfigMap returns the same ConfigMap object.
 */
public class ConfigReader {
    private final Map<Integer, String> mapSources = new HashMap<>();
    private final Map<Integer, ConfigMap> maps = new HashMap<>();

    private static JSONArray readArray(int id) {
        String raw = ConfigProvider.sInstance.getRawString(id);
        try {
            return raw == null ? null : new JSONArray(raw);
        } catch (JSONException e) {
            return null;
        }
    }

    public int[] getIntArray(int id) {
        JSONArray array = readArray(id);
        if (array == null) {
            return null;
        }
        int[] result = new int[array.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.optInt(i);
        }
        return result;
    }

    public long[] getLongArray(int id) {
        JSONArray array = readArray(id);
        if (array == null) {
            return null;
        }
        long[] result = new long[array.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.optLong(i);
        }
        return result;
    }

    public synchronized ConfigMap getConfigMap(int id) {
        String raw = ConfigProvider.sInstance.getRawString(id);
        if (raw == null) {
            return null;
        }
        if (!raw.equals(mapSources.get(id))) {
            try {
                maps.put(id, new ConfigMap(new JSONObject(raw), ErrorReporter2.INSTANCE));
            } catch (JSONException e) {
                maps.remove(id);
            }
            mapSources.put(id, raw);
        }
        return maps.get(id);
    }
}
