/*
 * Wraps ClientApplication as an ApplicationDelegate and forwards onCreate and onTrimMemory to it.
 * Construction records nanoTime before and after creating the delegate, and the static getters
 * expose both values. Construction and onCreate are each wrapped in a named trace section.
 */
package com.facebook.lite;

import internal.Tracing;
import X.ApplicationDelegate;

import android.app.Application;
import android.os.Trace;

import java.lang.reflect.Method;

public class LeanClientApplication implements ApplicationDelegate {
    public static Long sLeanClientApplicationPreVerifyTime;
    public static Long sLeanClientApplicationPostVerifyTime;
    public final ApplicationDelegate delegate;

    public static Long getLeanClientApplicationPreVerifyTime() {
        return sLeanClientApplicationPreVerifyTime;
    }

    public static Long getLeanClientApplicationPostVerifyTime() {
        return sLeanClientApplicationPostVerifyTime;
    }

    public LeanClientApplication(Application application) {
        // These two timestamps bracket ClientApplication's construction, so their difference is
        // its cost in nanoseconds.
        sLeanClientApplicationPreVerifyTime = System.nanoTime();
        Method traceMethod = Tracing.traceMethod;
        // beginSection and endSection must pair on the same thread for the section to be recorded
        // correctly.
        Trace.beginSection("LeanClientApplication.verify");
        this.delegate = new ClientApplication(application);
        Trace.endSection();
        sLeanClientApplicationPostVerifyTime = System.nanoTime();
    }

    @Override
    public void onCreate() {
        Method traceMethod = Tracing.traceMethod;
        Trace.beginSection("LeanClientApplication.onCreate");
        this.delegate.onCreate();
        Trace.endSection();
    }

    @Override
    public void onTrimMemory(int i) {
        this.delegate.onTrimMemory(i);
    }
}
