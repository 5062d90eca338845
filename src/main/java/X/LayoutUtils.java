package X;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/** The binders' layout helpers under the names some binders use; see common.LayoutUtils. */
public class LayoutUtils extends common.LayoutUtils {
    /** Pixels per sp, for text sizes given in pixels. */
    public static float fontScale = 1f;

    public static void init(Resources resources) {
        common.LayoutUtils.init(resources);
        fontScale = scaledDensity;
    }

    public static void initResources(Resources resources) {
        init(resources);
    }

    public static void initDensity(Resources resources) {
        init(resources);
    }

    public static ViewGroup.LayoutParams ensureLayoutParams(ViewGroup parent) {
        return layoutParamsOf(parent);
    }

    public static void register(View view) {
        finishView(view);
    }

    public static void finish(View view) {
        finishView(view);
    }
}
