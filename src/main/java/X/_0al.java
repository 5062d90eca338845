package X;

import android.app.Activity;
import android.util.Log;

/**
 * The main activity as its helpers reach it (A01). Permission results go to the screen on top.
 */
public final class _0al {
    public final Activity A01;

    public _0al(Activity activity) {
        this.A01 = activity;
    }

    public void A04(int requestCode, String[] permissions, int[] results) {
        int granted = 0;
        for (int result : results) {
            if (result == 0) {
                granted++;
            }
        }
        Log.d("ActivityHost", "permission request " + requestCode + ": " + granted + "/" + permissions.length + " granted");
        _0j6 screen = _0am.A00();
        if (screen != null) {
            screen.A18(requestCode);
        }
    }
}
