package X;

import android.app.Activity;

import com.facebook.lite.FBLiteMainActivity;

/**
 * The app as the video views see it: its main activity in front and its screen controller.
 */
public final class LiteApp {
    public static final LiteApp INSTANCE = new LiteApp();

    public final ScreenController screenController = new ScreenController();

    private LiteApp() {
    }

    /** The main activity now in front, or null. */
    public FBLiteMainActivity getMainActivity() {
        Activity activity = _0Gl.instance.A0d();
        return activity instanceof FBLiteMainActivity ? (FBLiteMainActivity) activity : null;
    }
}
