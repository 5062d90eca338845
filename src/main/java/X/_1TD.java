package X;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.lite.components.text.LiteEditTextView;

/**
 * A tap outside a focused text field: the field loses focus and the keyboard goes away. The tap
 * position is copied at once, since the event is reused after dispatch.
 */
public final class _1TD implements Runnable {
    public final Rect A00;
    public final float A01;
    public final float A02;
    public final _1TC A03;
    public final LiteEditTextView A04;

    public _1TD(Rect fieldRect, MotionEvent event, _1TC listener, LiteEditTextView field) {
        this.A00 = new Rect(fieldRect);
        this.A01 = event.getRawX();
        this.A02 = event.getRawY();
        this.A03 = listener;
        this.A04 = field;
    }

    @Override
    public void run() {
        if (A00.contains((int) A01, (int) A02)) {
            return;
        }
        View field = A04;
        field.clearFocus();
        _0GN.A06(field.getContext(), field);
    }
}
