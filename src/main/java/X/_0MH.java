package X;

import android.content.Context;

/**
 * Hears when the device's network connection comes or goes.
 */
public interface _0MH {
    void A00(Context context, boolean connected);
}
