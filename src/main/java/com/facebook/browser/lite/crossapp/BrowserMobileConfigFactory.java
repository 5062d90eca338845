/*
 * Keeps a session Bundle passed through NullChecks at construction, and builds a new
 * BrowserMobileConfig from the constant 0 on each call.
 */
package com.facebook.browser.lite.crossapp;

import X.BrowserMobileConfig;
import X.NullChecks;

import android.os.Bundle;

public final class BrowserMobileConfigFactory {
    public final Bundle sessionArguments;

    public BrowserMobileConfigFactory(Bundle bundle) {
        NullChecks.checkNotNullParameter(bundle, 1);
        this.sessionArguments = bundle;
    }

    public final BrowserMobileConfig createBrowserMobileConfig() {
        return new BrowserMobileConfig(0);
    }
}
