package X;

import android.util.Log;

/**
 * The media upload service's client. A04 says whether uploads run in a service of their own;
 * updateUploadService tells it who is uploading. Stand-in for the upload service, which this
 * build does not have: the identity is kept and logged.
 */
public final class _0Fd {
    public static final boolean A04 = ConfigProvider.getBoolean(2710, false);
    private static final _0Fd INSTANCE = new _0Fd();
    private volatile String phoneId;

    public static _0Fd A00() {
        return INSTANCE;
    }

    public void updateUploadService(_0P1 session, _0EC reporter, String phoneId) {
        this.phoneId = phoneId;
        Log.d("UploadService", "identity updated, session " + (session != null));
    }

    public String getPhoneId() {
        return phoneId;
    }
}
