package X;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * When each startup component ran (A01.A00: name to uptime ms, in order).
 */
public final class _0CI {
    public static final _0CI A01 = new _0CI();
    public final Map<String, Long> A00 = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
}
