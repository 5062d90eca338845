package X;

import com.facebook.lite.widget.FloatingTextBox;

/**
 * The base of the app's window manager: the screen stack (A0s), the floating text box while one
 * is attached (A0J) and the component cache owner (A0G).
 */
public class _0bt {
    public final ScreenStack A0s = new ScreenStack();
    public FloatingTextBox A0J;
    public Object A0G = new _0cN();

    /** Stops a listener from hearing screen changes. */
    public void A1I(_0cI listener) {
        A0s.A09(listener);
    }
}
