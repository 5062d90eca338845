package X;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A view tree built in code by its constructor; createView hands back the tree's root. */
public interface ViewBinder {
    View createView(Context context, ViewGroup parent, boolean attachToParent);
}
