package X;

import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

/**
 * The screens registered with a window.
 */
public final class ScreenRegistry {
    public final List<ScreenBase> screens = Collections.synchronizedList(new ArrayList<>());
}
