package X;

import java.util.ArrayList;

/**
 * The registered screen listeners. Callers lock the list itself while they change or read it.
 */
public final class ScreenListeners {
    public static final ArrayList<ScreenListener> LISTENERS = new ArrayList<>();

    private ScreenListeners() {
    }
}
