package X;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with a theme of its own over the base context (0 starts from the default theme). */
public class SplashThemeContext extends ContextThemeWrapper {
    public SplashThemeContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
