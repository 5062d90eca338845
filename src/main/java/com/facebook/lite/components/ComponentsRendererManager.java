package com.facebook.lite.components;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import X.ScreenStack;
import X._0cI;
import X._0fb;

/**
 * Renders the top screen of a screen stack into a container, and again each time the top
 * changes. While disabled (A0F(false)) changes wait; enabling renders the current top. A0D lets
 * go of the container.
 */
public class ComponentsRendererManager implements _0cI {
    private final ViewGroup container;
    private final ScreenStack stack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean enabled = true;
    private _0fb shown;
    /**
     * How far, in px, the container starts below the top of its parent (under the app's bars);
     * kept on each layout. Lists of the rendered screens add it to the space they lay out.
     */
    public volatile int offset;

    public ComponentsRendererManager(ViewGroup container, ScreenStack stack) {
        this.container = container;
        container.addOnLayoutChangeListener(
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> offset = top);
        this.stack = stack;
        stack.A08(this);
        render(stack.A06());
    }

    @Override
    public void A00(_0fb top) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            render(top);
        } else {
            main.post(() -> render(stack.A06()));
        }
    }

    public void A0F(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            shown = null;
            render(stack.A06());
        }
    }

    public void A0D() {
        stack.A09(this);
        main.removeCallbacksAndMessages(null);
        container.removeAllViews();
        shown = null;
    }

    /** The screen shown now, or null. */
    public _0fb getShownScreen() {
        return shown;
    }

    private void render(_0fb top) {
        if (!enabled || top == shown) {
            return;
        }
        container.removeAllViews();
        shown = top;
        if (top != null) {
            View view = top.A00(container.getContext());
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
