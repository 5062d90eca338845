package X;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context with the splash theme over the activity's base context; receivers and services
 * started for the activity use it.
 */
public final class _0ak extends ContextThemeWrapper {
    public _0ak(Context base, int theme) {
        super(base, theme);
    }
}
