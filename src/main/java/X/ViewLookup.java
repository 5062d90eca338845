package X;

import android.view.View;

/**
 * Gets the view behind a screen element.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View getView(UiElement element) {
        return element == null ? null : element.view;
    }
}
