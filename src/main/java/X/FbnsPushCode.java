/*
 * Maps a start code to a fixed lowercase label. Null gives "unknown", and any unlisted code gives
 * "code_" plus its number, so 42 gives code_42.
 */
package X;

/**
 * Names FbnsStartCode values for logging.
 */
public final class FbnsPushCode {
    private FbnsPushCode() {
    }

    public static String describe(Integer code) {
        if (code == null) {
            return "unknown";
        }
        // The null check must come first, because switching on a null Integer throws
        // NullPointerException.
        switch (code) {
            case FbnsStartCode.START_ALLOWED:
                return "start_allowed";
            case FbnsStartCode.REGISTERED_APP_NOT_FOUND:
                return "registered_app_not_found";
            case FbnsStartCode.REGISTER:
                return "register";
            case FbnsStartCode.REGISTER_RETRY:
                return "register_retry";
            case FbnsStartCode.UNREGISTER:
                return "unregister";
            default:
                return "code_" + code;
        }
    }
}
