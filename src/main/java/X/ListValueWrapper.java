package X;

import java.util.List;

/**
 * The argument list handed to screen-side code.
 */
public final class ListValueWrapper {
    public final List<Object> values;

    public ListValueWrapper(List<Object> values) {
        this.values = values;
    }
}
