package X;

import java.util.ArrayList;
import java.util.List;

/**
 * A component that holds others, in drawing order.
 */
public class MContainerComponent extends MComponent {
    public final List children = new ArrayList();
}
