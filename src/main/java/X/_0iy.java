package X;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Which window shows which screen, for view tracking: the started activity's decor view and the
 * name of the screen it shows.
 */
public final class _0iy {
    private static volatile WeakReference<View> decor = new WeakReference<>(null);
    private static volatile String screenName;

    private _0iy() {
    }

    public static void A00(View decorView, _0fb screen) {
        decor = new WeakReference<>(decorView);
        screenName = screen != null ? screen.AF3() : null;
    }

    public static String currentScreenName() {
        return decor.get() != null ? screenName : null;
    }
}
