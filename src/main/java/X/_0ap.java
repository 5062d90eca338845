package X;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.brileza.common.xmob.ui.WindowManager;
import com.facebook.lite.FBLiteMainActivity;
import com.facebook.lite.MainActivity;
import com.facebook.lite.R;
import com.facebook.lite.components.ComponentsRendererManager;
import com.facebook.lite.widget.DummySurfaceView;

/**
 * The main activity's controller: it sets up the layout (A0I), renders the app window's screens
 * into it and shows the first screen (A0K), and handles the keys the activity does not.
 * The view stubs are the views inflated only when needed.
 */
public final class _0ap {
    /** The id of the screen shown until the server sends one. */
    public static final int FIRST_SCREEN_ID = 1;

    public final FBLiteMainActivity A0P;
    public final _0am A0S;
    public ViewStub A00;
    public ViewStub A01;
    public ViewStub A03;
    public ViewStub A04;
    public ViewStub A06;
    public ViewStub A07;
    public ViewStub A08;
    public ViewStub A09;
    public ViewStub A0A;
    public ViewStub A0B;
    public ViewStub A0C;
    public ViewStub A0D;
    public ViewStub A0E;
    public ComponentsRendererManager A0I;
    public DummySurfaceView A0J;
    public _1TS A0K;
    public View A0M;

    public _0ap(MainActivity activity, _0am delegate) {
        this.A0P = activity;
        this.A0S = delegate;
    }

    private MainActivity activity() {
        return (MainActivity) A0P;
    }

    private static WindowManager window() {
        return _0Gl.instance.A0K;
    }

    /** Once the content view is set: the window's screens render into the screen container. */
    public void A0I() {
        ViewGroup container = activity().findViewById(R.id.screen_container);
        WindowManager manager = window();
        if (container == null || manager == null) {
            return;
        }
        if (A0I != null) {
            A0I.A0D();
        }
        A0I = new ComponentsRendererManager(container, manager.A0s);
    }

    /** Renders the top screen again. */
    public void A0J() {
        if (A0I != null) {
            A0I.A0F(true);
        }
    }

    /** Shows the first screen when the window has none yet. */
    public void A0K() {
        WindowManager manager = window();
        if (manager != null && manager.A0s.A06() == null) {
            Context context = activity();
            manager.A0s.A0B(new _0j6(FIRST_SCREEN_ID, "connecting", context.getString(R.string.mainactivity_connecting)));
        }
    }

    /** A key went up: keys the system has no use for go to the server; true when sent. */
    public boolean A0N(int keyCode) {
        if (isSystemKey(keyCode)) {
            return false;
        }
        _0P1 session = _0Gl.instance.A13;
        if (session == null) {
            return false;
        }
        session.A0P.A00(keyCode, 0L);
        return true;
    }

    /**
     * A key went down. Back goes to the top screen, then closes it if another is under it;
     * with a single screen it leaves the app as an activity's back does.
     */
    public boolean A0O(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        WindowManager manager = window();
        _0j6 screen = _0am.A00();
        if (screen == null || manager == null) {
            return false;
        }
        if (screen.A1F(false)) {
            return true;
        }
        if (manager.A0s.A06.size() > 1) {
            screen.A6m(1, null);
        } else {
            activity().onBackPressed();
        }
        return true;
    }

    /** A volume key: the delegate keeps the current music volume. */
    public void A0G() {
        AudioManager audio = (AudioManager) activity().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            A0S.A0Z = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private static boolean isSystemKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_MUTE:
            case KeyEvent.KEYCODE_POWER:
            case KeyEvent.KEYCODE_APP_SWITCH:
                return true;
            default:
                return false;
        }
    }
}
