package X;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Toast;

import com.brileza.common.xmob.ui.WindowManager;
import com.facebook.lite.FBLiteMainActivity;
import com.facebook.lite.MainActivity;
import com.facebook.lite.R;
import com.facebook.lite.notification.BalanceSimulationNotificationBroadcastReceiver;
import com.facebook.lite.photoview.PhotoView;
import com.facebook.lite.widget.FloatingTextBox;
import com.facebook.lite.widget.InlineTextBox;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main activity's delegate: what the activity shows over its screens (overlays, sheets,
 * dialogs, text boxes, photo and video views), its receivers, its pending permission request
 * (A0W), what it remembers across a pause or a restart, and its controller (A0q), which owns the
 * layout and the keys.
 */
public final class _0am {
    /** Feature switches, read once per process from the app's config. */
    public static final boolean A1A = ConfigProvider.getBoolean(4101, false);
    public static final boolean A1B = ConfigProvider.getBoolean(4102, false);
    public static final boolean A1C = ConfigProvider.getBoolean(4103, true);
    public static final boolean A1E = ConfigProvider.getBoolean(4104, false);
    public static final boolean A1F = ConfigProvider.getBoolean(4105, false);
    public static final boolean A1G = ConfigProvider.getBoolean(4106, false);
    /** Event thread boost: priority and how long it lasts, in ms. */
    public static final int A13 = 3000;
    public static final int A14 = android.os.Process.THREAD_PRIORITY_DISPLAY;
    /** Why the startup zero-balance run was skipped. */
    public static final String A16 = "startup_trigger_disabled";

    public final FBLiteMainActivity A0p;
    public final _0ap A0q;

    public _0h9 A0H;
    public Reference A0c;
    public _1T3 A0G;
    public Reference A0b;
    public _0hH A0E;
    public _1Ta A0W;
    public _0ay A0I;
    public _1TO A0D;
    public _0iC A0K;
    public BalanceSimulationNotificationBroadcastReceiver A0J;
    public BroadcastReceiver A06;
    public _0iQ A0C;
    public _1T4 A11;
    /** Set while touches go to the drag-and-drop target first. */
    public Object A0F;
    public FloatingTextBox A0P;
    public InlineTextBox A0Q;
    public Dialog A0V;
    public Dialog A0U;
    public PhotoView A0L;
    public _1TX A0x;
    public final List<_1TY> A0w = new CopyOnWriteArrayList<>();

    public boolean A0d;
    public boolean A0g;
    public boolean A0i;
    public boolean A0h;
    public boolean A0l;
    public String A0a;
    public boolean A0e;
    public boolean A0f;
    public boolean A0j;
    public long A05;
    public float A00;
    public float A01;
    public int A0Z;

    public _0am(MainActivity activity) {
        this.A0p = activity;
        this.A0q = new _0ap(activity, this);
        this.A0j = true;
    }

    /** The screen on top of the app's window, when it is an activity screen. */
    public static _0j6 A00() {
        WindowManager manager = _0Gl.instance.A0K;
        if (manager == null) {
            return null;
        }
        _0fb top = manager.A0s.A06();
        return top instanceof _0j6 ? (_0j6) top : null;
    }

    /** A new intent closes the sheet and the overlay, so what it opens shows at once. */
    public static void A02(Intent intent, _0am delegate) {
        if (intent == null) {
            return;
        }
        _1T3 sheet = delegate.A0G;
        if (sheet != null && sheet.A0C) {
            sheet.A03(false, false, false);
        }
        _0h9 overlay = delegate.A0H;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            overlay.Aul();
            overlay.setVisibility(View.GONE);
        }
    }

    /** Logs an intent that reached the activity and where it came from. */
    public static void A03(Intent intent, _0am delegate, String source) {
        _0On event = new _0Oo("main_activity_intent");
        event.A05.A05("action", intent != null ? intent.getAction() : null).A05("source", source);
        _0P3.A03.A02(event, _0Iu.NICE_TO_HAVE);
    }

    /** The activity leaves: its dialogs close and the weakly held overlays are forgotten. */
    public static void A04(_0am delegate) {
        Dialog dialog = delegate.A0V;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Dialog other = delegate.A0U;
        if (other != null && other.isShowing()) {
            other.dismiss();
        }
        delegate.A0V = null;
        delegate.A0U = null;
        delegate.A0b = null;
        delegate.A0c = null;
    }

    /** The connection was lost. */
    public static void A05(_0am delegate) {
        delegate.A0i = false;
        Toast.makeText(((MainActivity) delegate.A0p).splashThemeContext, R.string.mainactivity_no_connection,
                Toast.LENGTH_SHORT).show();
    }

    /** The connection is back. */
    public static void A06(_0am delegate) {
        delegate.A0i = true;
        _0P1 session = _0Gl.instance.A13;
        if (session != null) {
            session.A0j();
        }
    }

    /** Registers the activity's locale receiver (A06); onDestroy unregisters it. */
    public void A09(_0iD receiver) {
        MainActivity activity = (MainActivity) A0p;
        if (A06 != null) {
            activity.splashThemeContext.unregisterReceiver(A06);
        }
        A06 = receiver;
        _0GZ.A02(receiver, activity.splashThemeContext, new IntentFilter(Intent.ACTION_LOCALE_CHANGED), false);
    }
}
