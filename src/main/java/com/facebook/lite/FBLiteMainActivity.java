/*
 * Declares the window, window manager and fully-drawn methods that an activity must offer its
 * users.
 */
package com.facebook.lite;

import android.view.Window;
import android.view.WindowManager;

public interface FBLiteMainActivity {
    Window getWindow();

    WindowManager getWindowManager();

    void reportFullyDrawn();
}
