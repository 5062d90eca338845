package com.facebook.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * An empty, tiny surface view kept in the layout from the start, so the window already has a
 * surface when the first video starts and the screen does not flicker then.
 */
public class DummySurfaceView extends SurfaceView {
    public DummySurfaceView(Context context) {
        super(context);
    }

    public DummySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
