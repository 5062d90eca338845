package common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import internal.AppContext;

/**
 * Small view helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static Context getApplicationContext() {
        return AppContext.getContext();
    }

    /** Whether a view with this video should show: it needs a video id. */
    public static boolean shouldShow(String videoId) {
        return videoId != null && !videoId.isEmpty();
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
