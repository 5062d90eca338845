/*
 * Debounces clicks by storing the last accepted click time in each view's tag under a private key,
 * so each view is throttled on its own.
 */
package zoo.utils;

import android.view.View;

public class ViewUtils {

    private static final int CLICK_KEY = -123;
    private static final int BUTTON_CLICK_INTERVAL = 1000;

    public static boolean isClickTooFrequently(View view) {
        return isClickTooFrequently(view, BUTTON_CLICK_INTERVAL);
    }

    private static boolean isClickTooFrequently(View view, long thresholdInMills) {
        boolean tooFrequently = false;
        try {
            Object tag = view.getTag(CLICK_KEY);
            // No tag yet gives 0, so a first click passes.
            long lastClickTime = tag == null ? 0 : (Long) tag;
            long currentTime = System.currentTimeMillis();
            // The tag is updated only on an accepted click: clicks at 5000 and 5600 ms differ by
            // 600 < 1000, so the second is blocked.
            if (Math.abs(currentTime - lastClickTime) < thresholdInMills) {
                tooFrequently = true;
            } else {
                view.setTag(CLICK_KEY, currentTime);
            }
        } catch (Exception e) {
            //do nothing
        }
        // Any exception, such as a non-Long tag under the key, leaves false, so the click passes.
        return tooFrequently;
    }
}
