package X;

/** A window of the app's window stack (a screen). */
public interface UiWindow {
    int getWindowId();
}
