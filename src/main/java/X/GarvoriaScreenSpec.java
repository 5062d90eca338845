package X;

import java.util.Map;

/**
 * Names a Garvoria screen: its app id, the parameters it is opened with, and the context it was
 * opened from (null when there is none).
 */
public final class GarvoriaScreenSpec {
    public final String appId;
    public final Map params;
    public final Object context;

    public GarvoriaScreenSpec(String appId, Map params, Object context) {
        this.appId = appId;
        this.params = params;
        this.context = context;
    }
}
