package X;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Display sizes. A01 asks for the whole window (edge to edge) rather than the app area.
 */
public final class _0az {
    public static volatile boolean A01;

    private _0az() {
    }

    /** The size the screens are laid out in. */
    public static Point A02(Context context, WindowManager windowManager) {
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 30) {
            android.graphics.Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            size.set(bounds.width(), bounds.height());
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        if (!A01) {
            size.y = Math.max(0, size.y - A00(context));
        }
        return size;
    }

    /** The status bar height in pixels, 0 when the platform does not say. */
    public static int A00(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
