package X;

import android.view.accessibility.AccessibilityManager;

/**
 * Tells the server when touch exploration (the screen reader) is turned on (message 422).
 */
public final class _0kY {
    public static final AccessibilityManager.AccessibilityStateChangeListener A00 = enabled -> {
        if (enabled) {
            _0LX message = new _0LX(422);
            message.AlS((byte) 1);
            _0Dt.A07().A0C.AC7(message, null);
        }
    };

    private _0kY() {
    }
}
