package X;

import android.view.View;

/**
 * A view of a screen found by its element id.
 */
public final class UiElement {
    public final short id;
    public final View view;

    public UiElement(short id, View view) {
        this.id = id;
        this.view = view;
    }
}
