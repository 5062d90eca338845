package X;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.TimeZone;

/**
 * Extra facts for the session report: the time zone and the mobile network.
 */
public final class _1Tc {
    private _1Tc() {
    }

    public static String A00() {
        return TimeZone.getDefault().getID();
    }

    /** The mobile network's operator code, or "" without one. */
    public static String A01(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager != null ? manager.getNetworkOperator() : null;
        return operator != null ? operator : "";
    }
}
