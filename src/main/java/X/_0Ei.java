package X;

import android.widget.PopupWindow;

/**
 * The tooltip shown now, if any. A03 replaces it; the old one is dismissed.
 */
public final class _0Ei {
    private static final _0Ei INSTANCE = new _0Ei();
    private PopupWindow current;

    public static _0Ei A01() {
        return INSTANCE;
    }

    public void A03(PopupWindow tooltip) {
        PopupWindow old;
        synchronized (this) {
            old = current;
            current = tooltip;
        }
        if (old != null && old != tooltip && old.isShowing()) {
            old.dismiss();
        }
    }
}
