package X;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class _02R {
    private _02R() {
    }

    /** A copy of the collection as a list, so the source can change while the copy is read. */
    public static List A0K(Collection collection) {
        return new ArrayList(collection);
    }
}
