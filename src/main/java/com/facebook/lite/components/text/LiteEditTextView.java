package com.facebook.lite.components.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import X._0kO;
import X._1TB;

/**
 * The text field of the app's screens. A01 and A02 hold where a press outside it began (-1000
 * when the press was inside); A0J hears taps outside it. A0j is a scratch rectangle shared on
 * the main thread.
 */
public class LiteEditTextView extends EditText implements _0kO {
    public static final Rect A0j = new Rect();

    public float A01 = -1000.0f;
    public float A02 = -1000.0f;
    public _1TB A0J;

    public LiteEditTextView(Context context) {
        super(context);
    }

    public LiteEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
