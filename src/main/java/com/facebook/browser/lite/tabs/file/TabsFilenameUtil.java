/*
 * Keeps a SessionConfig passed through NullChecks at construction, and declares seven getters that
 * return a String or a File. Every one of these getters throws a RuntimeException instead of
 * returning a value, so any caller has to expect that exception.
 */
package com.facebook.browser.lite.tabs.file;

import X.NullChecks;
import X.SessionConfig;

import java.io.File;

public final class TabsFilenameUtil {
    public final SessionConfig sessionConfig;

    public TabsFilenameUtil(SessionConfig sessionConfig) {
        NullChecks.checkNotNullParameter(sessionConfig, 1);
        this.sessionConfig = sessionConfig;
    }

    /**
     * The String argument is not read before the throw, and the same holds for each getter below
     * that takes one.
     */
    public final String getFaviconFilename(String str) {
        throw new RuntimeException("Not implemented");
    }

    public final File getFileFromTabsDirectory(String str) {
        throw new RuntimeException("Not implemented");
    }

    public final String getFullFaviconFilename(String str) {
        throw new RuntimeException("Not implemented");
    }

    public final String getFullPreviewFilename(String str) {
        throw new RuntimeException("Not implemented");
    }

    public final String getPreviewFilename(String str) {
        throw new RuntimeException("Not implemented");
    }

    public final File getTabsDataDirectory() {
        throw new RuntimeException("Not implemented");
    }

    public final String getWebViewBundleFilename(String str) {
        throw new RuntimeException("Not implemented");
    }
}
