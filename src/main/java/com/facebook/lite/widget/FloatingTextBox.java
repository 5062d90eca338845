package com.facebook.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.lite.R;

import X._1T5;

/**
 * The text box that floats over a screen: a frame (A0G) holding the field and its send button.
 * A07 is set while it is open for typing; A0I is the content the keyboard pushes up. A0S picks
 * the newer send button (A0F) over the older one (A0J).
 */
public class FloatingTextBox extends _1T5 {
    public static boolean A0S = true;

    public boolean A07;
    public final View A0G;
    public final View A0I;
    public final View A0F;
    public final View A0J;

    public FloatingTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(HORIZONTAL);
        frame.addView(((_1T5) this).A07, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageButton send = new ImageButton(context);
        Button legacySend = new Button(context);
        legacySend.setText(R.string.mainactivity_send);
        frame.addView(send);
        frame.addView(legacySend);
        (A0S ? legacySend : send).setVisibility(GONE);
        A0F = send;
        A0J = legacySend;
        A0G = frame;
        addView(A08, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        A0I = this;
        setVisibility(GONE);
    }

    /** Opens the box for typing. */
    public void A01() {
        setVisibility(VISIBLE);
        A07 = true;
        ((_1T5) this).A07.requestFocus();
    }

    /** Closes the box. */
    public void A02() {
        A07 = false;
        setVisibility(GONE);
    }
}
