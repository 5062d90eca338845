package X;

import java.util.Collections;
import java.util.Set;

/**
 * Which query parameters a sanitized URL may keep with their values; the others keep only their
 * names. DEFAULT keeps none.
 */
public final class SanitizerRules {
    public static final SanitizerRules DEFAULT = new SanitizerRules(Collections.emptySet());
    public final Set<String> keptParameters;

    public SanitizerRules(Set<String> keptParameters) {
        this.keptParameters = keptParameters;
    }
}
