package shared;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a bug report's captures share: the serializer, the settings, the collectors each capture
 * uses and the report's own log.
 */
public final class ReportGenerator {
    public final TaskLog log = new TaskLog();
    public final JsonNodeSerializer serializer;
    public final HierarchyConfig config;
    public final List<NodeCollector> collectors = new ArrayList<>();

    public ReportGenerator(JsonNodeSerializer serializer, HierarchyConfig config) {
        this.serializer = serializer;
        this.config = config;
        collectors.add(new NodeAttributeCollector());
        collectors.add(new NodeBoundsCollector());
        collectors.add(new NodeCaptureCollector());
    }

    /** Null when nothing was captured or the JSON could not be built; the error goes to the output's log. */
    public static JSONObject serialize(JsonNodeSerializer serializer, TaskOutput output) {
        if (output.rootNode == null) {
            return null;
        }
        try {
            return serializer.serialize(output.rootNode);
        } catch (JSONException e) {
            output.log.errors.add(e);
            return null;
        }
    }

    /** For example ("redblock_hierarchy", ".json", 2) gives "redblock_hierarchy_2.json". */
    public static String buildFileName(String prefix, String extension, int index) {
        return prefix + "_" + index + extension;
    }
}
