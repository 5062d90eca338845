package X;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Which content view an activity's window shows now, for view tracking. The content may be null.
 */
public final class ViewTracker {
    private static volatile WeakReference<View> decor = new WeakReference<>(null);
    private static volatile WeakReference<View> content = new WeakReference<>(null);

    private ViewTracker() {
    }

    public static void track(View decorView, View contentView) {
        decor = new WeakReference<>(decorView);
        content = new WeakReference<>(contentView);
    }

    public static View currentContent() {
        return decor.get() != null ? content.get() : null;
    }
}
