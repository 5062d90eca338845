package X;

import java.util.Map;

/**
 * A blocklist rule for one path: whether the path is allowed (a group's rule) rather than
 * blocked, the group it came from, and the query conditions that narrow it (null when none).
 */
public final class BlockRule {
    public final boolean allowed;
    public final String groupName;
    public final Map<String, String> queryValues;
    public final Map<String, PatternHolder> queryPatterns;

    public BlockRule(boolean allowed, String groupName, Map<String, String> queryValues,
            Map<String, PatternHolder> queryPatterns) {
        this.allowed = allowed;
        this.groupName = groupName;
        this.queryValues = queryValues;
        this.queryPatterns = queryPatterns;
    }
}
