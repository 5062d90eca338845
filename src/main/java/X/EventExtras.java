/*
 * Ordered map of analytics extras that writes itself out as JSON text and can be rebuilt from that
 * text. Parsing goes through fromJson recursively: nested JSON objects become EventExtras, arrays
 * become Lists, and JSON null becomes null, so a round trip keeps the nesting.
 */
package X;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * An analytics event's extras: named values, nested extras and lists, written out as JSON.
 */
public class EventExtras extends LinkedHashMap<String, Object> {
    public EventExtras() {
    }

    /** Reads extras written by toJson. */
    public EventExtras(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, fromJson(object.get(key)));
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            // The nested object's text is parsed again through the string constructor, so its own
            // nested values get the same conversion.
            return new EventExtras(value.toString());
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes a real null; strings, numbers and booleans pass through as
        // parsed.
        return value == JSONObject.NULL ? null : value;
    }

    public String toJson() {
        return new JSONObject(this).toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
