package shared;

import android.view.View;

/**
 * The root view of one of the app's windows.
 */
public final class RootView {
    public final View view;

    public RootView(View view) {
        this.view = view;
    }
}
