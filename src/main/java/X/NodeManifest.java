package X;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The node manifest last received: the names of the nodes it lists. It comes as JSON, either an
 * object keyed by node name or an array of names; anything else lists no nodes.
 */
public final class NodeManifest {
    private static volatile Set<String> sNodes = Collections.emptySet();

    private NodeManifest() {
    }

    public static void store(String manifest) {
        Set<String> nodes = new HashSet<>();
        if (manifest != null) {
            try {
                String text = manifest.trim();
                if (text.startsWith("[")) {
                    JSONArray array = new JSONArray(text);
                    for (int i = 0; i < array.length(); i++) {
                        nodes.add(array.getString(i));
                    }
                } else {
                    Iterator<String> keys = new JSONObject(text).keys();
                    while (keys.hasNext()) {
                        nodes.add(keys.next());
                    }
                }
            } catch (JSONException e) {
                nodes.clear();
            }
        }
        sNodes = Collections.unmodifiableSet(nodes);
    }

    public static boolean hasNode(String name) {
        return sNodes.contains(name);
    }
}
