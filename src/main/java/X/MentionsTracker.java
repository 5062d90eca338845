package X;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The people mentioned in a text box's text, by id (A0O).
 */
public final class MentionsTracker {
    public final Set<String> A0O = new LinkedHashSet<>();
}
