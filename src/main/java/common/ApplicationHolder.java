/*
 * Gives the running Application by casting the context that internal.AppContext holds.
 */
package common;

import android.app.Application;

import internal.AppContext;

/**
 * The running application.
 */
public final class ApplicationHolder {
    private ApplicationHolder() {
    }

    public static Application get() {
        return (Application) AppContext.getContext();
    }
}
