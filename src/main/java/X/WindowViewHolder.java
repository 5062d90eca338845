package X;

import android.view.View;

/**
 * Holds the view that shows a window's content, once it has one.
 */
public final class WindowViewHolder {
    private volatile View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
