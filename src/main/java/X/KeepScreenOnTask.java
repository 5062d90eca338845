/*
 * Sets or clears keep-screen-on on both a window and a video view in one run, so the two stay in
 * step; the choice is fixed when the task is made.
 */
package X;

import android.view.Window;
import android.view.WindowManager;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Keeps the window's screen on while a full-screen video plays, or lets it sleep again.
 */
public final class KeepScreenOnTask implements Runnable {
    private final Window window;
    private final FbVideoView view;
    private final boolean keepScreenOn;

    public KeepScreenOnTask(Window window, FbVideoView view, boolean keepScreenOn) {
        this.window = window;
        this.view = view;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void run() {
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The view's own flag holds the screen on while the view is shown, apart from the window
        // flag.
        view.setKeepScreenOn(keepScreenOn);
    }
}
