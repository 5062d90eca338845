package X;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An overlay over the activity's screens, showing a hosted screen (A01). Aul lets the hosted
 * screen go when the overlay is hidden.
 */
public class _0h9 extends FrameLayout {
    public _1Sz A01;

    public _0h9(Context context) {
        super(context);
    }

    /** Shows the screen in the overlay. */
    public void A00(_0j6 screen) {
        A01 = new _1Sz(screen);
        removeAllViews();
        View view = screen.A00(getContext());
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        addView(view);
        setVisibility(VISIBLE);
    }

    public void Aul() {
        removeAllViews();
        A01 = null;
    }
}
