package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest player info per view id, and the callbacks waiting for a view's next info.
 */
public final class PlayerInfoRegistry {
    public static final Map<Short, PlayerInfo> infoByViewId = new ConcurrentHashMap<>();
    public static final Map<Short, PlayerInfoCallback> pendingCallbacks = new ConcurrentHashMap<>();

    private PlayerInfoRegistry() {
    }
}
