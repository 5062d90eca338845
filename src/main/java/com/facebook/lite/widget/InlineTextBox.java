package com.facebook.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;


import X._1T5;

/**
 * The text box shown in place in a screen, with its toolbar (A0D). A0A is set while a send is in
 * progress and A09 while it is read-only; in either case releasing the box keeps the text to
 * itself. A02 closes it.
 */
public class InlineTextBox extends _1T5 {
    public final LinearLayout A0D;
    public boolean A0A;
    public boolean A09;

    public InlineTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        A0D = new LinearLayout(context);
        addView(A0D, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(A07, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(A08, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Closes the box and clears its text unless a send is in progress or it is read-only. */
    public void A02() {
        if (!A0A && !A09) {
            A07.setText("");
            A05.A0O.clear();
        }
        setVisibility(GONE);
    }
}
