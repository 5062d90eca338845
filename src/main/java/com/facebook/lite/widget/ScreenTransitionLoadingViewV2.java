package com.facebook.lite.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.lite.util.LayoutBuilder.ScreenTransitionLoadingV2ViewBinder;

/** The thin screen transition loading bar, built by ScreenTransitionLoadingV2ViewBinder. */
public class ScreenTransitionLoadingViewV2 extends FrameLayout {
    /** The bar; set by configure. */
    public ProgressBar progressBar;

    public ScreenTransitionLoadingViewV2(Context context) {
        super(context);
    }

    /** Builds the bar inside the view. */
    public static void configure(ScreenTransitionLoadingViewV2 view) {
        view.progressBar = new ScreenTransitionLoadingV2ViewBinder(view.getContext(), view, true).progressBar;
    }
}
