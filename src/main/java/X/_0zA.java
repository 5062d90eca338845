package X;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * A cached view of a component. A03 releases it: the view leaves whatever parent holds it.
 */
public final class _0zA {
    public View A00;

    public _0zA(View view) {
        this.A00 = view;
    }

    public void A03() {
        View view = A00;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            A00 = null;
        }
    }
}
