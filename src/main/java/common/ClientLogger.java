package common;

import java.util.Map;

/**
 * Where a popup video's owner wants its playback events, besides the analytics log.
 */
public interface ClientLogger {
    void log(String event, Map<String, Object> params);
}
