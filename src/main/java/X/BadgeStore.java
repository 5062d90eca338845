package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The unread counts shown on badges, by badge name.
 */
public final class BadgeStore {
    public final int kind;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public BadgeStore(int kind) {
        this.kind = kind;
    }

    public void setCount(String badge, int count) {
        counts.put(badge, count);
    }

    /** 0 for a badge never set. */
    public int getCount(String badge) {
        Integer count = counts.get(badge);
        return count == null ? 0 : count;
    }
}
