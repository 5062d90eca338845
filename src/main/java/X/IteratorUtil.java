package X;

import java.util.Collection;
import java.util.Iterator;

public final class IteratorUtil {
    private IteratorUtil() {
    }

    /** Adds every remaining element; true when the collection changed. */
    public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= collection.add(iterator.next());
        }
        return changed;
    }
}
