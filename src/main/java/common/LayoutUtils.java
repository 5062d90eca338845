package common;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Shared state of the view binders that build layouts in code: the screen's scale factors, and
 * the layout params of a root that is built for a parent without being added to it.
 */
public class LayoutUtils {
    /** Pixels per dp. */
    public static float density = 1f;
    /** Pixels per sp (density times the user's font scale). */
    public static float scaledDensity = 1f;
    /** Pixels per sp, for text sizes given in pixels. */
    public static float textScale = 1f;

    /**
     * Params made for the root of the tree being built when it is not added to its parent; the
     * root takes them when it is finished, as an inflated root would.
     */
    private static ViewGroup.LayoutParams pendingRootParams;

    private static Method generateDefaultLayoutParams;

    protected LayoutUtils() {
    }

    /** Reads the scale factors; binders call it before reading any of them. */
    public static void init(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        textScale = metrics.scaledDensity;
    }

    public static void setup(Resources resources) {
        init(resources);
    }

    /** The default child params of parent, kept for the root of the tree being built. */
    public static ViewGroup.LayoutParams layoutParamsOf(ViewGroup parent) {
        ViewGroup.LayoutParams params = defaultParams(parent);
        pendingRootParams = params;
        return params;
    }

    public static ViewGroup.LayoutParams createLayoutParams(ViewGroup parent) {
        return layoutParamsOf(parent);
    }

    /**
     * Called once a view is fully set up, after its children. A view with neither parent nor
     * params (the root of a tree built for a parent it was not added to) takes the pending params.
     */
    public static void finishView(View view) {
        ViewGroup.LayoutParams params = pendingRootParams;
        if (params != null && view.getParent() == null && view.getLayoutParams() == null) {
            view.setLayoutParams(params);
            pendingRootParams = null;
        }
    }

    public static void finishLayout(View view) {
        finishView(view);
    }

    public static void applyStyle(View view) {
        finishView(view);
    }

    private static ViewGroup.LayoutParams defaultParams(ViewGroup parent) {
        try {
            Method method = generateDefaultLayoutParams;
            if (method == null) {
                method = ViewGroup.class.getDeclaredMethod("generateDefaultLayoutParams");
                method.setAccessible(true);
                generateDefaultLayoutParams = method;
            }
            ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) method.invoke(parent);
            if (params != null) {
                return params;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Falls back to plain margin params below.
        }
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
