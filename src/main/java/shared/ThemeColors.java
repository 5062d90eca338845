package shared;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads colours of the app's theme.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour of the resource, resolved against the context's theme. */
    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
