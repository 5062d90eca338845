package X;

import android.view.View;
import android.view.ViewGroup;

/** The binders' layout helpers under the names some binders use; see common.LayoutUtils. */
public class ViewBinderHelper extends common.LayoutUtils {
    public static ViewGroup.LayoutParams generateLayoutParams(ViewGroup parent) {
        return layoutParamsOf(parent);
    }

    public static void finalizeView(View view) {
        finishView(view);
    }
}
