package X;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * The client session as the video views see it: its window manager.
 */
public final class ClientSession {
    public final WindowManager windowManager;

    public ClientSession(WindowManager windowManager) {
        this.windowManager = windowManager;
    }
}
