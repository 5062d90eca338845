package shared;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a captured node and its children into JSON; keys are the lower-case NodeDataKey names,
 * bounds are [left, top, right, bottom] and bitmaps are left out (they go to their own file).
 */
public final class JsonNodeSerializer {
    public JSONObject serialize(HierarchyNode node) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<NodeDataKey, Object> entry : node.metadata.store.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Bitmap) {
                continue;
            }
            if (value instanceof Rect) {
                Rect rect = (Rect) value;
                value = new JSONArray().put(rect.left).put(rect.top).put(rect.right).put(rect.bottom);
            }
            json.put(entry.getKey().name().toLowerCase(Locale.ROOT), value);
        }
        JSONArray children = new JSONArray();
        for (HierarchyNode child : node.children) {
            children.put(serialize(child));
        }
        json.put("children", children);
        return json;
    }
}
