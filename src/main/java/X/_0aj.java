package X;

import android.view.ContextThemeWrapper;

import com.facebook.lite.MainActivity;

/**
 * A context with the given theme over the main activity itself, for views made for it.
 */
public final class _0aj extends ContextThemeWrapper {
    public _0aj(MainActivity activity, int theme) {
        super(activity, theme);
    }
}
