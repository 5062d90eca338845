package X;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

/**
 * The paths whose links the app does not open itself. blockAll blocks everything. The rules
 * (rulesJson) and the named groups of allowed rules (groupRules, from a JSON object of group
 * name to rules) are parsed once, into exact paths and patterns; a main rule set that fails to
 * parse marks the list invalid.
 *
 * A rule set is a JSON array. Each rule is a path, or an object with "path" or "pattern" and
 * optionally "query" (parameter to value) and "query_patterns" (parameter to regex). Paths are
 * kept ending in '/'.
 */
public final class UriBlocklist {
    public final boolean blockAll;
    public final String rulesJson;
    public final Map<String, String> groupRules = new LinkedHashMap<>();
    public final Map<String, BlockRule> exactPaths = new HashMap<>();
    public final Map<PatternHolder, BlockRule> patternPaths = new LinkedHashMap<>();
    public boolean parsed;
    public boolean invalid;

    public UriBlocklist(boolean blockAll, String rulesJson, String groupsJson) {
        this.blockAll = blockAll;
        this.rulesJson = rulesJson == null || rulesJson.isEmpty() ? null : rulesJson;
        if (groupsJson != null && !groupsJson.isEmpty()) {
            try {
                JSONObject groups = new JSONObject(groupsJson);
                Iterator<String> names = groups.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    Object value = groups.get(name);
                    groupRules.put(name, value instanceof String ? (String) value : value.toString());
                }
            } catch (JSONException e) {
                groupRules.clear();
            }
        }
    }

    /** Adds the rules of one set; false when the set does not parse (rules before the fault stay). */
    public static boolean parseRules(UriBlocklist list, String json, String groupName, boolean allowed) {
        try {
            JSONArray rules = new JSONArray(json);
            for (int i = 0; i < rules.length(); i++) {
                Object item = rules.get(i);
                if (item instanceof String) {
                    list.exactPaths.put(normalize((String) item), new BlockRule(allowed, groupName, null, null));
                    continue;
                }
                JSONObject rule = (JSONObject) item;
                Map<String, String> values = null;
                JSONObject query = rule.optJSONObject("query");
                if (query != null) {
                    values = new HashMap<>();
                    Iterator<String> keys = query.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        values.put(key, query.getString(key));
                    }
                }
                Map<String, PatternHolder> patterns = null;
                JSONObject queryPatterns = rule.optJSONObject("query_patterns");
                if (queryPatterns != null) {
                    patterns = new HashMap<>();
                    Iterator<String> keys = queryPatterns.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        patterns.put(key, new PatternHolder(queryPatterns.getString(key)));
                    }
                }
                BlockRule blockRule = new BlockRule(allowed, groupName, values, patterns);
                if (rule.has("pattern")) {
                    list.patternPaths.put(new PatternHolder(rule.getString("pattern")), blockRule);
                } else {
                    list.exactPaths.put(normalize(rule.getString("path")), blockRule);
                }
            }
            return true;
        } catch (JSONException | ClassCastException | PatternSyntaxException e) {
            return false;
        }
    }

    private static String normalize(String path) {
        return path.endsWith("/") ? path : path + '/';
    }
}
