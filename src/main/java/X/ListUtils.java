package X;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** A new list of the elements of source (an Iterable), or an empty list for null. */
    public static List toList(Object source) {
        ArrayList list = new ArrayList();
        if (source != null) {
            for (Object element : (Iterable) source) {
                list.add(element);
            }
        }
        return list;
    }
}
