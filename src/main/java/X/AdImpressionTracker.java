package X;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The ads of a list, by ad id, for the impression audit; null while the list has none. */
public class AdImpressionTracker {
    /** The ads already audited in this process, by id; each is audited once. */
    public static final Set<String> loggedAdIds = Collections.synchronizedSet(new HashSet<>());

    public Map<String, AdImpressionInfo> adInfos;
}
