package com.facebook.lite;

import X.LoggingController;
import X.QuickActionHandler;
import X.SnaptuInjector;

/**
 * Robolectric builds a new Application for every test in one class loader, where a device would
 * start a new process: this clears what the application's start sets once per process.
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    public static void reset() {
        QuickActionHandler.sConfig = null;
        LoggingController.sInitialized = false;
        SnaptuInjector.sInstance = null;
    }
}
