/*
 * A lazy provider that picks what to build from a fixed integer mode, reading the stored config
 * only when the mode is zero.
 */
package com.facebook.errorreporting.lacrima.common;

import core.ApplicationComponent;
import core.LazyProvider;
import core.ProviderComponent;

import common.ReporterConfig;

import android.app.Application;

public class IDxLProviderShape6S0100000_I1 extends LazyProvider {
    public final int mode;

    /**
     * Typed as Object, but the constructor only stores a ReporterConfig, which the cast in provide
     * relies on.
     */
    public Object owner;

    public IDxLProviderShape6S0100000_I1(ReporterConfig owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 builds from the owner's application; any other mode wraps this provider.
    @Override
    public final Object provide() {
        if (mode != 0) {
            return new ProviderComponent(this);
        }
        Application application = ((ReporterConfig) owner).application;
        return new ApplicationComponent(application);
    }
}
