package X;

/** Hears windows being put on and taken off the app's window stack. */
public interface WindowStackListener {
    /** window is now on top; windowId is its id. */
    void onWindowPushed(UiWindow window, int windowId);

    /** window was taken off the stack; windowId is its id. */
    void onWindowPopped(UiWindow window, int windowId);
}
