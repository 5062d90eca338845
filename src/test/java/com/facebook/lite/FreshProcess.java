package com.facebook.lite;

import X.LoggingController;
import X.QuickActionHandler;
import X.SnaptuInjector;

import com.facebook.lite.msys.provider.MsysProvider;

import common.ModuleLoader;

import java.util.Set;

import org.robolectric.util.ReflectionHelpers;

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
        MsysProvider.loadResult = null;
        ((Set<?>) ReflectionHelpers.getField(ModuleLoader.getInstance(), "loaded")).clear();
    }
}
