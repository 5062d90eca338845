package X;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The stack of open screens; the top one shows.
 */
public final class ScreenManager {
    public final Deque<MRootComponent> screens = new ArrayDeque<>();

    public MRootComponent getTopScreen() {
        return screens.peek();
    }
}
