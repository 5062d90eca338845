package X;

import android.content.Context;

/**
 * Restarts the connection when the network comes back (if A01), and reports the new network type
 * to the session (if A02).
 */
public final class _0iF implements _0MH {
    public final _0Es A00;
    public final boolean A01;
    public final boolean A02;

    public _0iF(_0Es connection, boolean restart, boolean reportType) {
        this.A00 = connection;
        this.A01 = restart;
        this.A02 = reportType;
    }

    @Override
    public void A00(Context context, boolean connected) {
        if (!connected) {
            return;
        }
        if (A01 || !A00.A05) {
            A00.A4s();
        }
        _0P1 session = _0Dt.A0U;
        if (A02 && session != null) {
            session.A10(com.facebook.lite.common.AndroidDeviceUtil.A08());
        }
    }
}
