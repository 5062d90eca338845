package X;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The screen size in pixels, from the window when there is one and from the display metrics
 * otherwise.
 */
public final class ScreenSizeUtil {
    private ScreenSizeUtil() {
    }

    public static Point getSize(Context context, WindowManager windowManager) {
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                android.graphics.Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                return new Point(bounds.width(), bounds.height());
            }
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            return size;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
