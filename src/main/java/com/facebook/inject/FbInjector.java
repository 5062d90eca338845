/*
 * Keeps one process-wide injector whose binding registry is built on the first get call and shared
 * by every later caller.
 */
package com.facebook.inject;

import android.content.Context;

import internal.InjectorRegistry;

/**
 * The application's injector: one registry of bindings per process.
 */
public final class FbInjector {
    private static volatile FbInjector instance;
    private final InjectorRegistry registry = new InjectorRegistry();

    public static FbInjector get(Context context) {
        if (instance == null) {
            synchronized (FbInjector.class) {
                // Checked again under the lock so that two threads that both saw null build only
                // one injector.
                if (instance == null) {
                    instance = new FbInjector();
                }
            }
        }
        return instance;
    }

    public InjectorRegistry getRegistry() {
        return registry;
    }
}
