package X;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The action id to run at a mid-video trigger; 0 means none. One value is shared by all views.
 */
public final class MidVideoActions {
    public static final AtomicInteger ACTION_ID = new AtomicInteger(0);

    private MidVideoActions() {
    }
}
