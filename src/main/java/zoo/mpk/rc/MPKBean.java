/*
 * Wraps native configuration state behind two handles. The constructor first gets a client handle
 * from the client id, then a flag handle built from the config text and the device values. Every
 * read goes through the flag handle, and a zero or invalid handle makes getTs return 0 and
 * getValue return null.
 */
package zoo.mpk.rc;

import zoo.mpk.log.MpkLogger;

/**
 * 用于维护 MPK 远程参数，提供读取参数方法
 */
public class MPKBean {
    private static final String TAG = "MPKBean";

    static {
        // Loaded once, when the class is first initialised; if it fails, every use of the class
        // fails.
        System.loadLibrary("mpk");
    }

    /**
     * 0 means no native flag object, and isValid then returns false without calling native code.
     */
    public long nativeFlagAddr;
    public long nativeClientAddr;

    public MPKBean(String clientId, String configContent, int sVersionCode, String versionName, String adid, String countryCode) {
        // The client handle must exist first, because nativeFlag takes it as input.
        nativeClientAddr = nativeClient(clientId);
        nativeFlagAddr = nativeFlag(nativeClientAddr, configContent, sVersionCode, versionName, adid, countryCode);
        MpkLogger.d(TAG, "MPKBean.toString:" + toString());
    }

    public String encrypt(String key) {
        String result = encrypt(nativeClientAddr, key);
        MpkLogger.d(TAG, "encrypt: result=" + result);
        return result;
    }

    private native String encrypt(long clientAddr, String key);

    private native long nativeClient(String clientId);

    private native long nativeFlag(long clientAddr, String configContent, int sVersionCode, String versionName, String adid, String countryCode);

    private native String getValue(long nativeFlagAddr, String key);

    private native boolean isValid(long nativeFlagAddr);

    private native int getTs(long nativeFlagAddr);

    public int getTs() {
        if (!isValid()) {
            return 0;
        }
        return getTs(nativeFlagAddr);

    }

    /**
     * Synchronized so native reads on one bean run one at a time; native exceptions become null.
     */
    public synchronized String getValue(String key) {
        if (!isValid()) {
            return null;
        }
        String value = null;
        try {
            value = getValue(nativeFlagAddr, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public boolean isValid() {
        if (nativeFlagAddr == 0L) {
            return false;
        }
        return isValid(nativeFlagAddr);
    }

    @Override
    public String toString() {
        // isValid and getTs call into native code, so even the constructor's log line reads native
        // state.
        return "MPKBean{" +
                "nativeFlagAddr=" + nativeFlagAddr +
                ", nativeClientAddr=" + nativeClientAddr +
                ", isValid=" + isValid() +
                ", getTs=" + getTs() +
                '}';
    }
}
