/*
 * Popups and dialogs are added as they open, and A02 dismisses every one registered so far in a
 * single pass.
 */
package X;

import android.app.Dialog;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlays (popups and dialogs) a window shows over its screens; A02 closes them all.
 */
public final class _0i8 {
    private final List<Object> overlays = new ArrayList<>();

    public synchronized void A00(Object overlay) {
        overlays.add(overlay);
    }

    public void A02() {
        List<Object> open;
        // The list is copied and emptied under the lock and dismissed outside it, so each overlay
        // is taken by only one A02 call, and A00 is not blocked while dismissal runs.
        synchronized (this) {
            open = new ArrayList<>(overlays);
            overlays.clear();
        }
        for (Object overlay : open) {
            // Entries of any other type are dropped without action.
            if (overlay instanceof PopupWindow) {
                ((PopupWindow) overlay).dismiss();
            } else if (overlay instanceof Dialog) {
                ((Dialog) overlay).dismiss();
            }
        }
    }
}
