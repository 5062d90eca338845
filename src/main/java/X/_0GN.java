package X;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard and touch helpers for the main activity.
 */
public final class _0GN {
    public static final String A00 = "KeyboardUtil";

    private _0GN() {
    }

    /** Hides the soft keyboard that serves the view. */
    public static void A06(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for the view. */
    public static void A07(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Whether the platform reports the keyboard through window insets (API 30 on). */
    public static boolean A0B() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** Whether the touch falls inside the view as it shows on the screen. */
    public static boolean A0E(View view, MotionEvent event) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
