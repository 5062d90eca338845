package X;

import android.os.Bundle;

/**
 * Hears the result of a request made by a fragment or sheet: its code, key and result bundle.
 */
public interface _0WG {
    void onResult(int requestCode, String key, Bundle result);
}
