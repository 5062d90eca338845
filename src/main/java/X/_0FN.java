/*
 * Sends a named int or boolean as a nice-to-have analytics event.
 */
package X;

/**
 * Logs a named app-state value.
 */
public final class _0FN {
    private _0FN() {
    }

    public static void A01(String name, int value) {
        log(name, value);
    }

    public static void A03(String name, boolean value) {
        log(name, value);
    }

    private static void log(String name, Object value) {
        _0On event = new _0Oo(name);
        // The value is boxed and stored under the key "value".
        event.A05.A05("value", value);
        _0P3.A03.A02(event, _0Iu.NICE_TO_HAVE);
    }
}
