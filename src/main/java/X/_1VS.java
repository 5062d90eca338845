package X;

import com.facebook.lite.common.AndroidDeviceUtil;

/**
 * After the session started: it hears the network type.
 */
public final class _1VS implements Runnable {
    private final _0b5 session;

    public _1VS(_0b5 session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.A10(AndroidDeviceUtil.A08());
    }
}
