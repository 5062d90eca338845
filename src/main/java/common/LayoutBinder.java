package common;

import android.view.View;
import android.view.ViewGroup;

/** A view tree built in code by its constructor; getView hands back the tree's root. */
public interface LayoutBinder {
    View getView(ViewGroup parent);
}
