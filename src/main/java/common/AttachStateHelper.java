package common;

import android.view.View;

/**
 * Tells whether a view is attached to a window.
 */
public class AttachStateHelper {
    public static final AttachStateHelper impl = new AttachStateHelper();

    public boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
