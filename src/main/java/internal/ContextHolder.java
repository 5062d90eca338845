package internal;

import android.content.Context;

/**
 * Holds the application context for code that runs without one of its own.
 */
public final class ContextHolder {
    /** Null until the application exists. */
    public volatile Context appContext;
}
