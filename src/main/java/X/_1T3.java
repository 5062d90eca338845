package X;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A bottom sheet over the screens. A0C makes it close when the request it made has its result.
 */
public class _1T3 extends FrameLayout {
    public boolean A0C;

    public _1T3(Context context) {
        super(context);
    }

    /** Closes the sheet, animated when asked; notify tells the screen under it. */
    public void A03(boolean animate, boolean notify, boolean fromResult) {
        if (animate) {
            animate().translationY(getHeight()).setDuration(200L).withEndAction(() -> setVisibility(GONE)).start();
        } else {
            setVisibility(GONE);
        }
        if (notify) {
            _0j6 screen = _0am.A00();
            if (screen != null) {
                screen.A06();
            }
        }
    }
}
