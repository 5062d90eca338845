/*
 * MainActivity is the activity shell of the app. Each lifecycle callback and input dispatch method
 * works through the _0am held in activityDelegate and through the process-wide _0Gl.instance,
 * whose A13 field holds the session object that the rest of the app shares. onCreate builds the
 * themed contexts, activityHost and activityDelegate, and starts the session once per process
 * behind appController.A0j. It then routes the launch intent, registers receivers and inflates the
 * layout. onDestroy undoes this, and the app-wide receivers are reference counted through
 * appController.A0y. onStart/onStop and onResume/onPause are mirrored pairs that add and remove
 * the same observers, listeners, dialogs and thread-priority boosts, and pass flags such as A0C,
 * A0e, A0f and A0g between callbacks.
 */
package com.facebook.lite;

import X._004;
import X._00V;
import X._01T;
import X._01W;
import X._02R;
import X._04k;
import X._05B;
import X._05g;
import X._09Q;
import X._09c;
import X._0AZ;
import X._0Bi;
import X._0CI;
import X._0Cf;
import X._0De;
import X._0Dg;
import X._0Dh;
import X._0Di;
import X._0Dm;
import X._0Dt;
import X._0E3;
import X.ExperimentConfig;
import X._0EB;
import X._0EC;
import X._0Eg;
import X._0Ei;
import X._0Es;
import X._0F7;
import X.PageInfo;
import X._0FG;
import X._0FN;
import X._0FV;
import X._0FZ;
import X._0Fd;
import X.TraceSection;
import X._0Fo;
import X._0Fz;
import X._0G8;
import X._0GC;
import X._0GN;
import X._0GZ;
import X._0Gc;
import X._0Gl;
import X._0Gr;
import X._0Gs;
import X._0Gv;
import X._0HX;
import X._0Hd;
import X._0Hw;
import X._0Ij;
import X._0Iu;
import X._0JP;
import X._0JQ;
import X._0JR;
import X._0JW;
import X._0Ja;
import X._0LX;
import X._0Ld;
import X._0Lh;
import X.ConnectionTrigger;
import X._0MH;
import X._0MN;
import X._0O1;
import X._0O3;
import X._0On;
import X._0Oo;
import X._0Oq;
import X._0P1;
import X._0P3;
import X._0PZ;
import X._0QR;
import X._0R5;
import X._0S8;
import X._0TZ;
import X._0To;
import X._0UD;
import X._0WG;
import X._0XY;
import X._0aa;
import X._0ac;
import X._0ad;
import X._0aj;
import X._0ak;
import X._0al;
import X._0am;
import X._0an;
import X._0ap;
import X._0aw;
import X._0ay;
import X._0az;
import X._0b0;
import X._0b2;
import X._0b5;
import X._0ba;
import X._0bd;
import X._0bi;
import X._0bt;
import X._0cI;
import X._0cN;
import X._0cR;
import X._0d4;
import X._0d5;
import X._0d7;
import X._0d9;
import X._0do;
import X._0dp;
import X._0eZ;
import X._0ee;
import X._0eg;
import X._0ej;
import X._0ek;
import X._0en;
import X._0f2;
import X._0f7;
import X._0fC;
import X._0fE;
import X._0fH;
import X._0fI;
import X._0fJ;
import X._0fN;
import X._0fb;
import X._0ff;
import X._0fk;
import X._0h5;
import X._0h9;
import X._0hH;
import X._0i8;
import X._0iC;
import X._0iD;
import X._0iE;
import X._0iF;
import X._0iH;
import X._0iO;
import X._0iP;
import X._0iQ;
import X._0iy;
import X._0iz;
import X._0j1;
import X._0j2;
import X._0j3;
import X._0j6;
import X._0jr;
import X._0jt;
import X._0ju;
import X._0kL;
import X._0kM;
import X._0kO;
import X._0kP;
import X._0kQ;
import X._0kY;
import X._0kh;
import X._0ki;
import X._0ms;
import X._0uH;
import X._0wB;
import X._0xl;
import X._0yQ;
import X._0zA;
import X._15u;
import X._17m;
import X._18y;
import X._18z;
import X._19Y;
import X._19Z;
import X._1D3;
import X._1DA;
import X._1DR;
import X._1DS;
import X._1DT;
import X._1DU;
import X._1Dz;
import X._1F6;
import X._1GB;
import X._1He;
import X._1Ih;
import X._1LH;
import X._1LJ;
import X._1Li;
import X._1Sz;
import X._1T3;
import X._1T4;
import X._1T5;
import X._1T7;
import X._1TB;
import X._1TC;
import X._1TD;
import X._1TF;
import X._1TK;
import X._1TL;
import X._1TM;
import X._1TN;
import X._1TO;
import X._1TQ;
import X._1TR;
import X._1TS;
import X._1TX;
import X._1TY;
import X._1TZ;
import X._1Ta;
import X._1Tb;
import X._1Tc;
import X._1Td;
import X._1Tg;
import X._1Th;
import X._1Ti;
import X._1VN;
import X._1VO;
import X._1VP;
import X._1VQ;
import X._1VR;
import X._1VS;
import X._1VU;
import X._42O;
import X._42R;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.lite.common.AndroidDeviceUtil;
import com.facebook.lite.components.ComponentsRendererManager;
import com.facebook.lite.components.text.LiteEditTextView;
import com.facebook.lite.deviceid.FbLitePhoneIdStore;
import com.facebook.lite.msys.provider.MsysProvider;
import com.facebook.lite.notification.BadgePresenceReceiver;
import com.facebook.lite.notification.BalanceSimulationNotificationBroadcastReceiver;
import com.facebook.lite.photoview.PhotoView;
import com.facebook.lite.service.AppRestartService;
import com.facebook.lite.testing.TestRun;
import com.facebook.lite.widget.DummySurfaceView;
import com.facebook.lite.widget.FloatingTextBox;
import com.facebook.lite.widget.InlineTextBox;
import com.facebook.lite.widget.video.FBFullScreenVideoView;
import com.facebook.lite.widget.video.FbVideoView;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.brileza.common.xmob.ui.WindowManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate and onResume store this instance in _0Gl.instance.A0Z as a WeakReference. Other code
 * can reach the current activity through it without keeping a destroyed activity alive. Most
 * callbacks below dereference activityDelegate, which onCreate assigns.
 */
public class MainActivity extends FragmentActivity implements FBLiteMainActivity, _0WG {
    /**
     * The field is static, so it outlives any single activity instance in the process. onCreate
     * clears it the first time it gets past the early-finish check. Later instances in the same
     * process then take the branch that reuses the existing session instead of starting the early
     * connection.
     */
    public static boolean isFirstCreate = true;
    /**
     * onCreate creates this from the activity itself. Code here and in _0am reaches the real
     * Activity through its A01 field for setIntent, findViewById and getCurrentFocus.
     */
    public _0al activityHost;
    public Context activityThemeContext;
    /**
     * This is filled on the first getSystemService("layout_inflater") call and returned on every
     * later call, so the activity hands out one _0XY inflater for its whole life.
     */
    public _0XY layoutInflaterCache;
    /**
     * onCreate sets this only after the early-finish check passes. onDestroy runs its teardown
     * only when it is true, so an instance that finished at once does not unregister receivers or
     * release state it never set up.
     */
    public boolean created;
    /**
     * onCreate creates the delegate only if it is still null. An instance that already has a
     * delegate keeps it.
     */
    public _0am activityDelegate = null;
    /**
     * This context wraps the base context with the splash theme. onCreate registers several
     * receivers on it and onDestroy unregisters them on it. Both sides must use this same object,
     * because unregisterReceiver is context specific.
     */
    public Context splashThemeContext;

    /**
     * Compares two Bundles deeply. Two nulls are equal, and one null is unequal. Equal sizes plus
     * first's keys containing all of second's keys means the key sets are identical. Nested
     * Bundles recurse, other values use equals (so arrays compare by identity), and null values
     * must match null. Example: {a:1, b:{c:"x"}} against {a:1, b:{c:"x"}} gives true. {a:null}
     * against {b:null} has equal sizes but different keys, so it gives false. onCreate uses this
     * to decide whether a redelivered intent differs from the last one it handled.
     */
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (first != null) {
            if (second != null) {
                if (first.size() == second.size()) {
                    Set<String> keys = first.keySet();
                    if (keys.containsAll(second.keySet())) {
                        for (String key : keys) {
                            Object value = first.get(key);
                            Object otherValue = second.get(key);
                            // When only one side is a Bundle, the pair skips recursion and falls
                            // through to equals below. A Bundle never equals a non-Bundle there,
                            // so the result is false.
                            if (value instanceof Bundle && otherValue instanceof Bundle) {
                                if (!bundlesEqual((Bundle) value, (Bundle) otherValue)) {
                                    return false;
                                }
                                continue;
                            }
                            if (value != null) {
                                if (otherValue != null) {
                                    if (!value.equals(otherValue)) {
                                        return false;
                                    }
                                    continue;
                                }
                                return false;
                            }
                            // Here value is null, so the pair matches only when otherValue is also
                            // null. Otherwise the Bundles differ.
                            if (value != otherValue) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        } else if (first == second) {
            return true;
        }
        return false;
    }

    /**
     * When the experiment flag is on, requestCode is first sent through A18 to the host of the
     * strong overlay A0H and to the host of the weakly held overlay A0c. After that, exactly one
     * closing path runs. An active sheet A0G (A0C set) gets A03(true, false, true). Otherwise a
     * live weak sheet A0b gets A03(true, true, false) and the method returns early. Only when
     * neither exists does the overlay A0H get Aul and become GONE (8).
     */
    @Override
    public final void onResult(int requestCode, String key, Bundle result) {
        _0am delegate = this.activityDelegate;
        if (ExperimentConfig.getInstance().getBoolean(4611700633938231296L, false)) {
            _0h9 overlay = delegate.A0H;
            if (overlay != null) {
                _1Sz host = overlay.A01;
                if (host != null) {
                    host.A00.A18(requestCode);
                }
            }
            Reference reference = delegate.A0c;
            // A0c is held through a Reference, so its target may already be cleared. get() is
            // checked before the cast so a collected overlay is skipped instead of dereferenced.
            if (reference != null && reference.get() != null) {
                _1Sz host = ((_0h9) reference.get()).A01;
                if (host != null) {
                    host.A00.A18(requestCode);
                }
            }
        }
        _1T3 sheet = delegate.A0G;
        if (sheet != null && sheet.A0C) {
            sheet.A03(true, false, true);
        } else {
            Reference reference = delegate.A0b;
            if (reference != null && reference.get() != null) {
                ((_1T3) reference.get()).A03(true, true, false);
                return;
            }
            _0h9 overlay = delegate.A0H;
            if (overlay != null) {
                overlay.Aul();
                delegate.A0H.setVisibility(8);
            }
        }
    }

    /**
     * Records whether gesture navigation is on each time the window attaches. Then, depending on
     * gate 4033, it either posts _0ki to _0Fo.A0E or writes null to "oxygen_app_manager_id". The
     * two outcomes are exclusive because of the early return.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        _0Dm.A0V("is_gestures_based_navigation", _0kh.A02());
        if (_0E3.A04(4033, false)) {
            _0Fo.A0E.A04(new _0ki(this));
            return;
        }
        _0Dm.A0R("oxygen_app_manager_id", null);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // The same _0GC.A02 hook runs at the start of trackball, key and touch dispatch. Every
        // input path calls it before the platform handles the event.
        _0GC.A02();
        return super.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        _0GC.A02();
        return super.dispatchTrackballEvent(motionEvent);
    }

    /**
     * onStop mirrors onStart. It unregisters the image content observer, turns _0j3 off, hides the
     * current screen's dialog and removes listener A03, all of which onStart set up. It also
     * records ACTIVITY_BACKGROUNDED on the session and sweeps expired cached entries from the _1Li
     * preferences.
     */
    @Override
    public final void onStop() {
        super.onStop();
        _0am delegate = this.activityDelegate;
        Context context = _05g.A01();
        _0Di startupLogger = _0Di.getInstance();
        // onResume stores the resumed activity's class name in A06. The stop flags A0A and A0E are
        // therefore set only when the activity being stopped is the one last resumed.
        if (delegate.A0p.getClass().getName().equals(startupLogger.A06)) {
            startupLogger.A0A = true;
            startupLogger.A0E = false;
            _0Dt.A0V.A05(4);
        }
        _0b5 session = _0Gl.instance.A13;
        if (session != null) {
            session.A0j();
        }
        // A1B is called here with empty strings and byte 1, and A0C is set. onResume checks A0C to
        // send the matching A1B with the locale and byte 0 and then clears it. A0d records that
        // onStart registered the observer, so it is unregistered at most once.
        if (session != null && _0Di.getInstance().A0A) {
            if (delegate.A0d) {
                _0iz observer = _0iz.A00(context);
                observer.A00.getContentResolver().unregisterContentObserver(observer);
                delegate.A0d = false;
            }
            session.A1B("", "", "", (byte) 1, false);
            _0Di.getInstance().A0C = true;
        }
        // A0g marks an instance recreated from saved state through the trampoline. Clearing it
        // here and resetting TrampolineActivity.launched keeps the next start from being treated
        // as a trampoline launch.
        delegate.A0g = false;
        TrampolineActivity.launched = false;
        if (!_0E3.A04(4454, false)) {
            _0j3.A02(false);
        }
        if (session != null) {
            // onResume withdraws this event again through lifecycle.A02 along with the other
            // backgrounding events.
            session.A06.A03(_0d7.ACTIVITY_BACKGROUNDED);
        }
        _0Ei.A01().A03(null);
        _1Tg.A00();
        // The dialog for the current screen is hidden rather than dismissed, so onStart can show
        // the same Dialog again from the _17m registry.
        _0j6 screen = _0am.A00();
        if (screen != null) {
            _1Dz dialogHolder = _17m.instance.A07(screen.A0B);
            if (dialogHolder != null) {
                Dialog dialog = dialogHolder.A02;
                if (dialog != null) {
                    dialog.hide();
                }
            }
            if (ExperimentConfig.getInstance().getBoolean(4611699870770724864L, false)) {
                _1F6.A00().A02();
            }
        }
        _0hH observerHolder = delegate.A0E;
        if (observerHolder != null) {
            _0cI listener = observerHolder.A03;
            if (listener != null) {
                observerHolder.A01.A1I(listener);
            }
        }
        _0do unusedCache = _0do.A01;
        // The key set is copied with _02R.A0K before the editor runs, so removals do not disturb
        // the iteration. All removals go out in one asynchronous apply. For each key ending in
        // "_expiration" whose stored time is earlier than now, _0Hw.A0G derives a prefix p, and
        // the eleven keys p_payload through p_is_dark_mode are removed together. Example:
        // expiration 1000 and now 2000 drops the whole group, while expiration 3000 keeps it.
        if (_0dp.A0r || _0dp.A0i) {
            _1Li.A03();
            SharedPreferences sharedPreferences = _1Li.A03;
            List keys = _02R.A0K(sharedPreferences.getAll().keySet());
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            _00V.A03(edit);
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                _00V.A07(str, 0);
                if (str.endsWith("_expiration") && currentTimeMillis > sharedPreferences.getLong(str, 0)) {
                    String prefix = _0Hw.A0G("_expiration", str);
                    edit.remove(prefix + "_payload");
                    edit.remove(prefix + "_expiration");
                    edit.remove(prefix + "_refetch");
                    edit.remove(prefix + "_image_media");
                    edit.remove(prefix + "_component_backgrounds");
                    edit.remove(prefix + "_component_colors");
                    edit.remove(prefix + "_stable_ids");
                    edit.remove(prefix + "_unity_media_ids");
                    edit.remove(prefix + "_action_table");
                    edit.remove(prefix + "_feed_metadata");
                    edit.remove(prefix + "_is_dark_mode");
                }
            }
            edit.apply();
            // Unless _0dp.A0o is set, a follow-up runs after the sweep. With the experiment off it
            // calls _1Ti.A00.A01 directly on this thread. With it on, it runs _1Th on the _0Ij.A00
            // executor. The return only ends the method early, since nothing follows.
            if (!_0dp.A0o) {
                if (!ExperimentConfig.getInstance().getBoolean(4611697712016326656L, false)) {
                    _1Ti.A00.A01(_0To.A00().A02);
                    return;
                }
                _0Dt.A03();
                _0Ij.A00.execute(new _1Th());
            }
        }
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Only the key code is passed to A0N, and its result is returned as the handled flag. The
        // superclass onKeyUp is not called.
        return this.activityDelegate.A0q.A0N(i);
    }

    /**
     * Every permission result is first given to activityHost.A04. Only request codes 21 and 22
     * with a pending _1Ta continue. For 21 with a first result of 0 (PERMISSION_GRANTED), A00
     * receives A03 and A03 is then cleared, so A01 later receives null in that slot. In every case
     * A01 runs and both fields are cleared. The length check covers a cancelled request, which the
     * platform reports with empty result arrays.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        _0am delegate = this.activityDelegate;
        ((MainActivity) delegate.A0p).activityHost.A04(i, strArr, iArr);
        _1Ta request = delegate.A0W;
        if (request != null && (i == 22 || i == 21)) {
            Context context = _05g.A01();
            if (i == 21 && iArr.length > 0 && iArr[0] == 0) {
                _1Ta.A00(context, request.A03, request);
                request.A03 = null;
            }
            _1Ta.A01(request.A03, request.A04, request);
            request.A03 = null;
            request.A04 = null;
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        boolean unusedFlag = _0am.A1G;
        // All activity results go straight to _0Gl.instance.A0t after the superclass call, with no
        // filtering by request code.
        _0Gl.instance.A0t(i, i2, intent);
    }

    /**
     * This runs for configuration changes the activity handles itself. It reports the orientation
     * to the active _0j6 screen and sends font-scale and keyboard state to the connection's sender
     * A0C. The orientation is labelled "portrait" for 1 and "landscape" for 2.
     * ORIENTATION_UNDEFINED (0) sends nothing.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        boolean unusedFlag = _0am.A1G;
        WindowManager manager = _0Gl.instance.A0K;
        if (manager != null) {
            _0fb screen = manager.A0s.A06();
            _0bd unusedInit = _0bd.$redex_init_class;
            if (screen instanceof _0j6) {
                _0j6 activeScreen = (_0j6) screen;
                if (activeScreen != null) {
                    int orientation = configuration.orientation;
                    if (orientation == 1) {
                        activeScreen.A0C("portrait");
                    } else if (orientation == 2) {
                        activeScreen.A0C("landscape");
                    }
                }
            }
        }
        // The font scale is sent as its raw IEEE bit pattern through the int setter AlY. Example:
        // 1.0f is sent as 0x3F800000 (1065353216). The message is dropped when A0C is null.
        if (_0E3.A04(4180, false)) {
            _0Dt.A08();
            float fontScale = configuration.fontScale;
            _0R5 sender = _0Dt.A07().A0C;
            if (sender != null) {
                _0LX message = new _0LX(429);
                message.AlY(Float.floatToIntBits(fontScale));
                sender.AC7(message, null);
            }
        }
        _0Dt.A08();
        // The byte is 1 whenever configuration.keyboard is anything other than KEYBOARD_NOKEYS
        // (1). Example: KEYBOARD_QWERTY (2) and KEYBOARD_UNDEFINED (0) both send 1. Messages 415
        // and 440 carry the same value, and each is skipped if the sender is null at that moment.
        int hasKeyboard = configuration.keyboard != 1 ? 1 : 0;
        _0R5 sender = _0Dt.A07().A0C;
        if (sender != null) {
            _0LX message = new _0LX(415);
            message.AlS((byte) hasKeyboard);
            sender.AC7(message, null);
        }
        _0Dt.A08();
        int hasKeyboard1 = configuration.keyboard != 1 ? 1 : 0;
        _0R5 sender1 = _0Dt.A07().A0C;
        if (sender1 != null) {
            _0LX message = new _0LX(440);
            message.AlS((byte) hasKeyboard1);
            sender1.AC7(message, null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Every Throwable from the body is rethrown unchanged through sneakyThrow. Checked
        // exceptions pass through an override that cannot declare them.
        try {
            _0Di.getInstance().A0C(_0FZ.MAIN_ACTIVITY_ON_CREATE_START);
            super.onCreate(bundle);
            // An instance that is not the task root and was started by the launcher's
            // MAIN/LAUNCHER intent finishes at once. Because it returns before created is set and
            // before activityDelegate exists, onDestroy skips all teardown for it.
            if (!isTaskRoot() && getIntent() != null && getIntent().hasCategory("android.intent.category.LAUNCHER")
                    && getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.MAIN")) {
                finish();
                return;
            }
            getIntent().getAction();
            String unusedTag = _0GN.A00;
            // 1 is SCREEN_ORIENTATION_PORTRAIT. _1TK.A00 is asked to apply it only when a
            // different orientation is requested.
            if (getRequestedOrientation() != 1) {
                _1TK.A00(this, 1);
            }
            // Every TraceSection in this method follows one pattern. It is closed on normal exit.
            // On failure it is closed too, any error from close is attached to the original
            // through _1TM.A00, and the original is rethrown. This matches the try-with-resources
            // rule, so no section stays open when an exception escapes.
            TraceSection beginSection = _0Dt.A09().beginSection("MainActivity.onCreate");
            try {
                _0Di.getInstance().A0A(null, "provide_client_session");
                _0Gl appController = _0Gl.instance;
                _0P1 previousSession = appController.A13;
                long processStart = _0AZ.A00;
                Map unusedTimestamps = _0De.A04;
                if (ExperimentConfig.getInstance().getBoolean(4611698856357068800L, false)) {
                    _0De.A00 = processStart;
                }
                _0Di startupLogger = _0Di.getInstance();
                _0FZ marker = _0FZ.PRE_ACTIVITY_REFERENCE_START;
                startupLogger.A07(null, _0De.A01(_0AZ.A00, false), marker, null);
                // Each entry of _0CI.A01.A00 (a name mapped to a Long timestamp) is logged through
                // A0B. The first entry carries the service and receiver class names from _05B when
                // they are known. Example: entries X then Y give X the class map and Y null
                // extras.
                if (ExperimentConfig.getInstance().getBoolean(4611698856364998656L, false)) {
                    HashMap componentClasses = new HashMap<>();
                    _01T service = _05B.A00().A01(_01W.SERVICE);
                    if (service != null) {
                        String className = service.A00;
                        if (className != null) {
                            componentClasses.put("startup_component_service_class", className);
                        }
                    }
                    _01T receiver = _05B.A00().A01(_01W.BROADCAST_RECEIVER);
                    if (receiver != null) {
                        String className = receiver.A00;
                        if (className != null) {
                            componentClasses.put("startup_component_receiver_class", className);
                        }
                    }
                    Iterator iterator = _0CI.A01.A00.entrySet().iterator();
                    boolean first = true;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        _0Di entryLogger = _0Di.getInstance();
                        String key = (String) entry.getKey();
                        _0Dh timestamp = _0De.A01(((Long) entry.getValue()).longValue(), false);
                        // only the first entry carries the component classes
                        HashMap extras = null;
                        if (first) {
                            extras = componentClasses;
                        }
                        entryLogger.A0B(timestamp, key, extras, 2097152L);
                        first = false;
                    }
                }
                _0GC.A03(getClass().getName());
                _0aa loopDetector = _0aa.A00();
                // getAndSet(false) consumes A01, so this check runs at most once until A01 is set
                // again. With _0aa.A03 set the work moves to _1TL on the executor. Otherwise it
                // runs inline: when "startup_attempts" reaches the configured limit (default 3),
                // it logs and calls _0aa.A02. Example: 3 attempts against a limit of 3 triggers
                // it, and 2 does not.
                if (ExperimentConfig.getInstance().getBoolean(4611712874052583424L, false) && loopDetector.A01.getAndSet(false)) {
                    loopDetector.A02 = true;
                    if (_0aa.A03) {
                        _0Dt.A03();
                        _0Ij.A00.execute(new _1TL(loopDetector));
                    } else {
                        _0aa.A01(loopDetector);
                        if (loopDetector.A00.getInt("startup_attempts", 0)
                                >= (int) ExperimentConfig.getInstance().getLong(4611712874052714496L, 3L)) {
                            _04k.A08("StartupLoopDetector", "STARTUP LOOP DETECTED!");
                            _0aa.A02(loopDetector);
                        }
                    }
                }
                boolean intentRestored = false;
                // The trampoline leaves the real intent in a static field. Clearing that field
                // before use means it is applied to one activity only. intentRestored later keeps
                // a restored intent from being treated as a state restoration.
                if (TrampolineActivity.launched) {
                    Intent originalIntent = TrampolineActivity.originalIntent;
                    TrampolineActivity.originalIntent = null;
                    if (originalIntent != null) {
                        setIntent(originalIntent);
                        intentRestored = true;
                    }
                }
                this.created = true;
                _0Di.getInstance().A0C(_0FZ.MAIN_ACTIVITY_CREATE_INTENT_START);
                Intent currentIntent = getIntent();
                // _0ac.A01 reads this activity's current intent, so the trampoline intent must
                // already be in place. launchIntent.A01 holds the _0ad type that the rest of
                // onCreate compares against.
                String source = _0ac.A01(this);
                _0ac launchIntent = new _0ac(currentIntent, source);
                _0Di.getInstance().A0C(_0FZ.MAIN_ACTIVITY_CREATE_INTENT_END);
                _0Dt.A0a.get();
                if (_0Eg.A00()) {
                    ((_0Eg) _0Dt.A0a.get()).A01(false);
                }
                if (isFirstCreate) {
                    // The early connection starts only on the first create in the process.
                    // ACTIVITY_CREATED is fired here only for an UNKNOWN_INTENT launch, and A4s
                    // runs when the connection's A05 is still false.
                    ClientApplication.getInstance()
                            .startEarlyConnectionIfNeeded(ConnectionTrigger.ON_ACTIVITY_CREATE, _0Dt.A07().A02);
                    isFirstCreate = false;
                    _0Dt.A07();
                    _0Di.A03(_0Di.getInstance(), _0Dt.A07().A02);
                    if (launchIntent.A01 == _0ad.UNKNOWN_INTENT) {
                        TraceSection fireEventSection = _0Dt.A09().beginSection("MainActivity.onCreate.AfterFireEvent");
                        try {
                            _0FV.A07.A03(_0Ja.ACTIVITY_CREATED);
                        } catch (Throwable e) {
                            if (fireEventSection != null) {
                                try {
                                    fireEventSection.close();
                                } catch (Throwable suppressed) {
                                    _1TM.A00(e, suppressed);
                                }
                            }
                            throw e;
                        }
                        if (fireEventSection != null) {
                            fireEventSection.close();
                        }
                    }
                    if (!_0Dt.A07().A05) {
                        _0Dt.A07().A4s();
                    }
                } else if (previousSession != null) {
                    int unusedSessionFlag = _0P1.A0q;
                    if (_0E3.A02(1602, 0L) == 0L) {
                        previousSession.Alv(_004.A0g);
                    }
                }
                Context baseContext = getBaseContext();
                // splashThemeContext wraps the base context, while activityThemeContext wraps the
                // activity. Receivers and session setup below use the former.
                this.splashThemeContext = new _0ak(baseContext, R.style.splashScreenTheme);
                this.activityThemeContext = new _0aj(this, R.style.splashScreenTheme);
                // setForceDarkAllowed exists only from API 29. On older devices, and with gate
                // 2788 off, the theme and force-dark setting stay as they are.
                if (Build.VERSION.SDK_INT >= 29 && _0E3.A04(2788, false)) {
                    setTheme(R.style.whiteBackgroundTheme);
                    getWindow().getDecorView().setForceDarkAllowed(false);
                }
                this.activityHost = new _0al(this);
                if (this.activityDelegate == null) {
                    this.activityDelegate = new _0am(this);
                }
                Uri referrer;
                // getReferrer can throw. The failure is logged and null is passed on, so a bad
                // referrer does not abort onCreate.
                try {
                    referrer = getReferrer();
                } catch (Exception e) {
                    _04k.A0C("MainActivity", "Failed to get referrer URI", e);
                    referrer = null;
                }
                _0aw.A00().A02(this, getIntent(), referrer, "main_activity");
                _0am delegate = this.activityDelegate;
                _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_CREATE_START);
                Intent intent = launchIntent.A00;
                _0am.A03(intent, delegate, launchIntent.A03);
                // A0g is true only when the activity is recreated from a saved Bundle and the
                // trampoline ran. onPause copies it into the session's A08, and onNewIntent and
                // onStop clear it.
                boolean hasSavedState = bundle != null;
                delegate.A0g = hasSavedState && TrampolineActivity.launched;
                if (_0am.A1A && hasSavedState) {
                    _0Dt.A06().markerAnnotate(21299203, "has_saved_instance_state", true);
                }
                if (TrampolineActivity.launched) {
                    _0Dt.A06().markerAnnotate(21299203, "used_trampoline_activity", true);
                }
                if (_0am.A1C) {
                    _0Dt.A06().markerAnnotate(21299203, "intent_type_in_on_create", launchIntent.A01.name());
                }
                FBLiteMainActivity hostActivity = delegate.A0p;
                MainActivity mainActivity = (MainActivity) hostActivity;
                Context themedContext = mainActivity.splashThemeContext;
                if (_09Q.A02(themedContext, "pref_key_class_preloading_activity")) {
                    _09Q.A01(themedContext, true, true);
                }
                _0Dt.A02();
                // A0i records AndroidDeviceUtil.A0M() at creation. onResume compares it with the
                // current value to call _0am.A05 or A06, and A0I is unregistered in onPause and
                // registered again in onResume.
                delegate.A0i = AndroidDeviceUtil.A0M();
                delegate.A0I = new _0ay(delegate);
                _0MN.A01(delegate.A0I);
                TraceSection delegateSection = _0Dt.A09().beginSection("MainActivityDelegate.onCreate");
                try {
                    _0ap controller;
                    boolean wasInitialized;
                    Context sessionContext;
                    boolean restoringState;
                    TraceSection sessionSection;
                    try {
                        _0De.A02(_0Dg.ON_CREATE);
                        // The old weak reference is cleared before the new one is stored, so A0Z
                        // always points at the activity created most recently.
                        Reference reference = appController.A0Z;
                        if (reference != null) {
                            reference.clear();
                        }
                        appController.A0Z = new WeakReference<>(hostActivity);
                        _0az.A01 = _0E3.A04(4492, false);
                        controller = delegate.A0q;
                        _0am controllerDelegate = controller.A0S;
                        Context appContext = _05g.A01();
                        // The window size and status bar height are measured and stored in _0Dm
                        // preferences under view_width, view_height and status_bar_height before
                        // the session starts.
                        Point viewSize = _0az.A02(appContext, controllerDelegate.A0p.getWindowManager());
                        _0Dm.A0O("view_width", viewSize.x);
                        _0Dm.A0O("view_height", viewSize.y);
                        _0Dm.A0O("status_bar_height", _0az.A00(appContext));
                        _0b0 displayTask = new _0b0(themedContext, delegate);
                        // _0b0 runs on the _0Ij executor when gate 4514 is on, and inline
                        // otherwise. In the executor case it may still be running after onCreate
                        // returns. _0fk (gate 4499) and _1D3 (gate 4515) follow the same choice
                        // below.
                        if (_0E3.A04(4514, false)) {
                            _0Dt.A03();
                            _0Ij.A00.execute(displayTask);
                        } else {
                            displayTask.run();
                        }
                        // A0j is read before the block below can set it. wasInitialized is
                        // therefore true only if a previous activity had already initialized the
                        // session, which later decides the renderer update.
                        wasInitialized = appController.A0j;
                        _0Di.getInstance().A08(null, _0FZ.INIT_CLIENT_SESSION_START);
                        sessionContext = mainActivity.splashThemeContext;
                        restoringState = hasSavedState && !intentRestored;
                        sessionSection = _0Dt.A09().beginSection("AppController.initClientSession");
                    } catch (Throwable e) {
                        throw e;
                    }
                    try {
                        boolean skipIntentHandling;
                        // Intent dispatch (A1K and A0T) is skipped only when the experiment is on,
                        // the activity is restoring saved state without a trampoline intent, and
                        // the intent type is known. Example: a recreation with a Bundle and a
                        // PUSH_NOTIFICATION intent skips it. An UNKNOWN_INTENT in the same case
                        // does not.
                        if (ExperimentConfig.getInstance().getBoolean(4611698856364670976L, false) && restoringState) {
                            skipIntentHandling = launchIntent.A01 != _0ad.UNKNOWN_INTENT;
                        } else {
                            skipIntentHandling = false;
                        }
                        // Only the first activity to get here initializes the session and sets
                        // A0j. A0d stays true while A1K handles the launch intent and is cleared
                        // right after.
                        if (!appController.A0j) {
                            appController.A0d = true;
                            appController.A0j = true;
                            _0b2 preloader = _0b2.A03;
                            // A01 is set under the preloader's own lock. A02 is then read under
                            // that lock while A0s is held, so the lock order is A0s first and the
                            // preloader second.
                            synchronized (preloader) {
                                preloader.A01 = true;
                            }
                            synchronized (appController.A0s) {
                                boolean preloaded;
                                synchronized (preloader) {
                                    preloaded = preloader.A02;
                                }
                                // Both branches end with A14, A13 and _0Dt.A0U pointing at the
                                // same session. Without a preload it is built now through
                                // _0Gl.A03. With one, the preloaded A14 is reused, value 1526 is
                                // applied to the _0Gc when present, and _0b5.A0Q finishes it.
                                if (!preloaded) {
                                    appController.A14 = _0Gl.A03(appController, true);
                                    _0b5 newSession = appController.A14;
                                    _0Dt.A0U = newSession;
                                    appController.A13 = newSession;
                                } else {
                                    _0b5 newSession = appController.A14;
                                    _0Dt.A0U = newSession;
                                    appController.A13 = newSession;
                                    _0b5 preloadedSession = appController.A13;
                                    Number value = preloadedSession.A0V.A01.AHL(1526);
                                    if (value != null) {
                                        ((_0Gc) _0Dt.A0C.A00()).A00(value.intValue());
                                    }
                                    _0b5.A0Q(preloadedSession);
                                }
                                _0Dt.A07();
                                TraceSection objectsSection = _0Dt.A09().beginSection("Initialize Session Objects");
                                try {
                                    // The image cache is cleared only when _0Dm.A01.A01() is
                                    // positive. It uses the _0Ij executor when one exists and a
                                    // _1VU task otherwise. A null cache path skips clearing.
                                    if (_0Dm.A01.A01() > 0L) {
                                        TraceSection cacheSection = _0Dt.A09().beginSection("Clear image cache");
                                        try {
                                            _0Dt.A03();
                                            _0F7 executor = _0Ij.A00;
                                            String path = _0Dt.A0G.A00.getCacheDir().getPath();
                                            if (path != null) {
                                                ArrayList list = new ArrayList<>();
                                                list.add(_0ee.A04);
                                                if (executor != null) {
                                                    executor.A04(new _0eg(path, list));
                                                } else {
                                                    new _1VU(path, list).execute(new Void[0]);
                                                }
                                            }
                                        } catch (Throwable e) {
                                            if (cacheSection != null) {
                                                try {
                                                    cacheSection.close();
                                                } catch (Throwable suppressed) {
                                                    _1TM.A00(e, suppressed);
                                                }
                                            }
                                            throw e;
                                        }
                                        if (cacheSection != null) {
                                            cacheSection.close();
                                        }
                                    }
                                    _0ej stateHolder = new _0ej(0);
                                    if (!_0ek.A02) {
                                        _0ek.A01 = stateHolder;
                                    }
                                    TraceSection resetSection = _0Dt.A09().beginSection("Reset state");
                                    try {
                                        // A saved camera URI is read once into appController.A03.
                                        // Both preferences are then cleared, so a later start does
                                        // not restore it again.
                                        String cameraUri = _0Dm.A0D("camera_uri", null);
                                        if (cameraUri != null) {
                                            appController.A03 = _0Bi.A01(null, cameraUri);
                                        }
                                        _0Dm.A0R("client_composer_state", null);
                                        _0Dm.A0R("camera_uri", null);
                                    } catch (Throwable e) {
                                        if (resetSection != null) {
                                            try {
                                                resetSection.close();
                                            } catch (Throwable suppressed) {
                                                _1TM.A00(e, suppressed);
                                            }
                                        }
                                        throw e;
                                    }
                                    if (resetSection != null) {
                                        resetSection.close();
                                    }
                                    // The session starts by handing _0en to A0P.A9y. Helpers that
                                    // depend on the started session are created only after that,
                                    // and _0fC.A00 is pointed at the same A0P.
                                    _0P1 session = appController.A13;
                                    TraceSection startSection = _0Dt.A09().beginSection("Start client session");
                                    try {
                                        _0Dt.A07();
                                        session.A0P.A9y(new _0en(session));
                                    } catch (Throwable e) {
                                        if (startSection != null) {
                                            try {
                                                startSection.close();
                                            } catch (Throwable suppressed) {
                                                _1TM.A00(e, suppressed);
                                            }
                                        }
                                        throw e;
                                    }
                                    if (startSection != null) {
                                        startSection.close();
                                    }
                                    _0ee.A00();
                                    appController.A0G = new _0f2(appController.A01);
                                    appController.A0F = new _0f7(appController.A01);
                                    _0fC.A00 = ((_0P1) appController.A13).A0P;
                                    _0EC reporter = _0EC.A03;
                                    _0fE fetcher = new _0fE(appController.A01, reporter);
                                    appController.A09 = new _0fI(fetcher, reporter);
                                } catch (Throwable e) {
                                    if (objectsSection != null) {
                                        try {
                                            objectsSection.close();
                                        } catch (Throwable suppressed) {
                                            _1TM.A00(e, suppressed);
                                        }
                                    }
                                    throw e;
                                }
                                if (objectsSection != null) {
                                    objectsSection.close();
                                }
                                _0Es connection = _0Dt.A07();
                                _0P1 session = appController.A14;
                                boolean pending;
                                // The session is stored and the pending flag A0F is read under the
                                // same A09 lock, so a request set just before cannot be missed.
                                // _15u is posted after the lock is released.
                                synchronized (connection.A09) {
                                    connection.A0E = session;
                                    pending = connection.A0F;
                                }
                                if (pending) {
                                    connection.A0E(new _15u(connection));
                                }
                                if (connection.A0C != null) {
                                    connection.A0C.A07(session.A0P);
                                }
                            }
                            // _0fN.A01 is cleared before A1K so that only what A1K sets is seen by
                            // the ACTIVITY_CREATED check just below.
                            AtomicBoolean notificationFlag = _0fN.A01;
                            notificationFlag.set(false);
                            boolean handled;
                            if (skipIntentHandling) {
                                handled = false;
                            } else {
                                handled = appController.A1K(sessionContext, launchIntent, false);
                            }
                            appController.A0d = false;
                            _0ad intentType;
                            String action;
                            // message notifications fire the activity-created event elsewhere
                            if (!notificationFlag.get() || !handled || intent == null || (intentType = launchIntent.A01) == null
                                    || intentType != _0ad.PUSH_NOTIFICATION
                                    || (action = intent.getAction()) == null
                                    || !_1Ih.MSG.toString().equalsIgnoreCase(action)
                                    && !_1Ih.DIRECT_V2_MESSAGE.toString().equalsIgnoreCase(action)
                                    && !"public_discoverable_broadcast_chat_notification".equals(action)) {
                                _0FV.A07.A03(_0Ja.ACTIVITY_CREATED);
                            }
                            Set listeners;
                            // With the experiment on, the listeners are iterated over a copy. A
                            // listener that changes _0G8.A02 during AVt then does not alter this
                            // loop. With it off, the live set is iterated.
                            if (ExperimentConfig.getInstance().getBoolean(4611702383863398400L, false)) {
                                listeners = new HashSet<>(_0G8.A02);
                            } else {
                                listeners = _0G8.A02;
                            }
                            TraceSection listenersSection = _0Dt.A09()
                                    .beginSection("AppStateTracker.notifyListenersOnActivityStarted");
                            try {
                                for (_0Fz listener : (Set<_0Fz>) listeners) {
                                    listener.AVt();
                                }
                            } catch (Throwable e) {
                                if (listenersSection != null) {
                                    try {
                                        listenersSection.close();
                                    } catch (Throwable suppressed) {
                                        _1TM.A00(e, suppressed);
                                    }
                                }
                                throw e;
                            }
                            if (listenersSection != null) {
                                listenersSection.close();
                            }
                            // After a recognized intent is handled, the activity's own intent is
                            // set to null. Code that reads getIntent later then does not see it
                            // again.
                            if (launchIntent.A01 != _0ad.UNKNOWN_INTENT) {
                                ((MainActivity) appController.A0d()).activityHost.A01.setIntent(null);
                            }
                            if (!skipIntentHandling) {
                                _0Gl.A0T(launchIntent, appController.A13, handled);
                            }
                            _0FG.A03("app_launched");
                            appController.A13.A06.A03(_0d7.APP_LAUNCHED);
                        } else {
                            Intent lastIntent = appController.A0A.A00;
                            // The intent is handled again only if it differs from the last one
                            // stored in appController.A0A. A non-null intent differs when there
                            // was no last intent, when filterEquals fails, or when bundlesEqual
                            // finds different extras. A null intent differs only from a non-null
                            // last intent. Example: a recreation with the same action, data and
                            // extras is not handled twice.
                            if (intent != null
                                    ? lastIntent == null || !intent.filterEquals(lastIntent)
                                    || !bundlesEqual(intent.getExtras(), lastIntent.getExtras()) : intent != lastIntent) {
                                boolean handled = appController.A1K(sessionContext, launchIntent, false);
                                if (launchIntent.A01 != _0ad.UNKNOWN_INTENT) {
                                    ((MainActivity) appController.A0d()).activityHost.A01.setIntent(null);
                                }
                                _0Gl.A0T(launchIntent, appController.A13, handled);
                            }
                            // When gate 3187 is off, the renderer flag from gate 3696 is applied
                            // here. When it is on, the same update happens after the layout, and
                            // only when wasInitialized was already true.
                            if (!_0E3.A04(3187, false)) {
                                boolean enabled = _0E3.A04(3696, false);
                                ComponentsRendererManager manager = appController.A0f();
                                if (manager != null) {
                                    manager.A0F(enabled);
                                }
                            }
                        }
                        // This is stored on both paths, so the next activity compares its intent
                        // against this one.
                        appController.A0A = launchIntent;
                        // The stored referrer data is passed to A1R once and then removed from the
                        // preferences.
                        String referrerData = _0Dm.A0D("referrer_data", null);
                        if (referrerData != null) {
                            appController.A13.A1R(referrerData, true);
                            _0Dm.A0L("referrer_data");
                        }
                        boolean unusedLoaderFlag = _0Ld.A06;
                        if (_0Lh.A00 == 4) {
                            _0Ld.A0M = true;
                            _0Ld.A00(sessionContext);
                        }
                        boolean firstOption = _0E3.A04(595, false);
                        boolean secondOption = _0E3.A04(596, false);
                        _0b5 firstSession = appController.A13;
                        _0b5 secondSession = appController.A13;
                        _0JP waiter = _0JW.A00;
                        // When the _0JW waiter exists, the session is stored in both latches A04
                        // and A03 before each one's A01 is counted down. The two gate values are
                        // then written into A00 and A01.
                        if (waiter != null) {
                            _0JQ latches = waiter.A01;
                            _0JR firstLatch = latches.A04;
                            firstLatch.A00 = firstSession;
                            firstLatch.A01.countDown();
                            _0JR secondLatch = latches.A03;
                            secondLatch.A00 = secondSession;
                            secondLatch.A01.countDown();
                            latches.A00 = firstOption;
                            latches.A01 = secondOption;
                        }
                    } catch (Throwable e) {
                        if (sessionSection != null) {
                            try {
                                sessionSection.close();
                            } catch (Throwable suppressed) {
                                _1TM.A00(e, suppressed);
                            }
                        }
                        throw e;
                    }
                    if (sessionSection != null) {
                        sessionSection.close();
                    }
                    // This runs only in test runs whose unique token ends with the QPLE2E suffix.
                    // It emits one complete marker (start, point, annotations, end) with fixed
                    // test values.
                    if (TestRun.A03() && TestRun.A02("facebook.lite.UniqueTestToken") != null
                            && TestRun.A02("facebook.lite.UniqueTestToken").endsWith("QPLE2E_TEST_TAG_SUFFIX")) {
                        _0Dt.A06().markerStart(21299210);
                        _0Dt.A06().markerPoint(21299210, "test_point", "{test_data}");
                        _0Dt.A06().markerAnnotate(21299210, "test_token", TestRun.A02("facebook.lite.UniqueTestToken"));
                        _0Dt.A06().markerAnnotate(21299210, "test_int", 42);
                        _0Dt.A06().markerEnd(21299210, (short) 4);
                    }
                    _0b5 session = appController.A13;
                    if (_0E3.A04(4387, false)) {
                        ClientApplication.initThreadHealthInstrumentation();
                    }
                    _0TZ threadRegistry = _0TZ.A00();
                    // The session's event HandlerThread looper is registered under _0ff.EVENT. A02
                    // then tags that thread with "APP_LIFECYCLE".
                    Looper eventLooper = ((_0P1) session).A0P.A06.A01.getLooper();
                    _0ff eventThread = _0ff.EVENT;
                    threadRegistry.A05.put(eventThread, eventLooper);
                    threadRegistry.A02(eventThread, "APP_LIFECYCLE");
                    if (ExperimentConfig.getInstance().getBoolean(4611710863740502016L, false)) {
                        String regressionConfig = ExperimentConfig.getInstance().getString(4611710863740567552L, "");
                        if (regressionConfig != null) {
                            Map regressions;
                            boolean hasRegressions;
                            // The map is cleared and refilled under the _1VN class lock. Each
                            // element needs threadName, regressionType, periodSeconds,
                            // regressionTimeMs, sampleRate and screenTypeFilter, because getString
                            // and getInt throw when a key is missing. allowedScreens is optional
                            // and stays null when absent. A repeated threadName replaces the
                            // earlier entry. On any JSONException the error is logged and
                            // hasRegressions becomes false. Entries added before the bad element
                            // remain in the map.
                            synchronized (_1VN.class) {
                                regressions = _1VN.A08;
                                try {
                                    regressions.clear();
                                    JSONArray array = new JSONArray(regressionConfig);
                                    for (int index = 0; index < array.length(); index++) {
                                        JSONObject jsonObject = array.getJSONObject(index);
                                        String threadName = jsonObject.getString("threadName");
                                        _1VO thread = null;
                                        // Names are matched exactly against each _1VO's A00. An
                                        // unknown name throws, which abandons the rest of the
                                        // array through the catch below.
                                        if (threadName != null) {
                                            for (_1VO candidate : _1VO.values()) {
                                                if (candidate.A00.equals(threadName)) {
                                                    thread = candidate;
                                                    break;
                                                }
                                            }
                                        }
                                        if (thread == null) {
                                            throw new JSONException("Invalid threadName");
                                        }
                                        String regressionName = jsonObject.getString("regressionType");
                                        _1VP regressionType = null;
                                        if (regressionName != null) {
                                            for (_1VP candidate : _1VP.values()) {
                                                if (candidate.A00.equals(regressionName)) {
                                                    regressionType = candidate;
                                                    break;
                                                }
                                            }
                                        }
                                        if (regressionType == null) {
                                            throw new JSONException("Invalid regressionType");
                                        }
                                        int periodSeconds = jsonObject.getInt("periodSeconds");
                                        long regressionTimeMs = jsonObject.getLong("regressionTimeMs");
                                        int sampleRate = jsonObject.getInt("sampleRate");
                                        String screenTypeFilter = jsonObject.getString("screenTypeFilter");
                                        Integer screenType = null;
                                        if (screenTypeFilter != null) {
                                            // The filter text picks a candidate from _004.A00(3):
                                            // 1 matches "non_cbloks", 2 matches "both", and any
                                            // other value matches "cbloks". Example: "both" gives
                                            // screenType 2. A string that matches no candidate
                                            // leaves screenType null without failing.
                                            for (Integer candidate : _004.A00(3)) {
                                                String filterName;
                                                switch (candidate.intValue()) {
                                                case 1:
                                                    filterName = "non_cbloks";
                                                    break;
                                                case 2:
                                                    filterName = "both";
                                                    break;
                                                default:
                                                    filterName = "cbloks";
                                                    break;
                                                }
                                                if (filterName.equals(screenTypeFilter)) {
                                                    screenType = candidate;
                                                    break;
                                                }
                                            }
                                        }
                                        ArrayList allowedScreens;
                                        if (jsonObject.has("allowedScreens")) {
                                            JSONArray screens = jsonObject.getJSONArray("allowedScreens");
                                            allowedScreens = new ArrayList<>();
                                            for (int screenIndex = 0; screenIndex < screens.length(); screenIndex++) {
                                                allowedScreens.add(screens.getString(screenIndex));
                                            }
                                        } else {
                                            allowedScreens = null;
                                        }
                                        regressions.put(thread, new _1VN(regressionType, thread, screenType, allowedScreens,
                                                periodSeconds, sampleRate, regressionTimeMs));
                                    }
                                    hasRegressions = !regressions.isEmpty();
                                } catch (JSONException e) {
                                    _09c.A01("ThreadHealthPeriodicRegression",
                                            "Failed to parse periodic regression config", e);
                                    hasRegressions = false;
                                }
                            }
                            // Once the config holds at least one regression, the main looper is
                            // registered under _1VO.MAIN. The MAIN regression runs only if the
                            // config named that thread, and _1VR is registered through _0wB.A00.
                            if (hasRegressions) {
                                Looper mainLooper = Looper.getMainLooper();
                                _1VO mainThread = _1VO.MAIN;
                                synchronized (_1VQ.class) {
                                    _1VQ.A00.put(mainThread, mainLooper);
                                }
                                _1VN regression;
                                synchronized (_1VN.class) {
                                    regression = (_1VN) regressions.get(mainThread);
                                }
                                if (regression != null) {
                                    regression.A00();
                                }
                                _0wB.A00(new _1VR());
                            }
                        }
                    }
                    // _1VS is wrapped as _42O(…, 5) inside a _42R(13, …) with priority _004.A08
                    // and offered to queue A08 with flag 16. If A03 rejects it, _0HX.A01 submits
                    // it through _0PZ.A02. onResume uses the same pattern with flag 0 and
                    // _004.A09.
                    if (ExperimentConfig.getInstance().getBoolean(4611707805723918336L, false)) {
                        _0Hd dispatcher = session.A0X.A0d;
                        _1VS task = new _1VS(session);
                        _42O wrapped = new _42O(task, 5);
                        _0HX queue = dispatcher.A08;
                        Integer priority = _004.A08;
                        _42R request = new _42R(13, dispatcher, wrapped, priority);
                        if (!queue.A03(request, (byte) 16)) {
                            _0HX.A01(_0PZ.A02, queue, request, null, (byte) 0);
                        }
                    }
                    boolean triggerAlways = _0E3.A04(4369, false);
                    boolean triggerOnFirstSession = _0Dm.A01.A01() == 0L && _0E3.A04(4384, false);
                    // The startup trigger runs when gate 4369 is on, or when _0Dm.A01.A01() is 0
                    // and gate 4384 is on. The "trigger_zbd_from_app_startup" preference defaults
                    // to true. A1O is called while it is true. An exception sets it to false and
                    // records _0am.A16 through A04, and later launches then go straight to the A04
                    // path.
                    if (triggerAlways || triggerOnFirstSession) {
                        if (!_0Dm.A0b("trigger_zbd_from_app_startup", true)) {
                            String reason = _0am.A16;
                            _0eZ tracker = session.A04;
                            if (tracker != null) {
                                tracker.A01(reason);
                            }
                        } else {
                            try {
                                session.A1O(_0an.APP_STARTUP);
                            } catch (Exception e) {
                                _0Dm.A0V("trigger_zbd_from_app_startup", false);
                                String reason = _0am.A16;
                                _0eZ tracker = session.A04;
                                if (tracker != null) {
                                    tracker.A01(reason);
                                }
                            }
                        }
                    }
                    _0Di.getInstance().A08(null, _0FZ.INIT_CLIENT_SESSION_END);
                    _0fk postInitTask = new _0fk(themedContext);
                    if (_0E3.A04(4499, false)) {
                        _0Dt.A03();
                        _0Ij.A00.execute(postInitTask);
                    } else {
                        postInitTask.run();
                    }
                    TraceSection layoutSection = _0Dt.A09().beginSection("MainActivityDelegate.initLayout");
                    try {
                        MainActivity layoutActivity = (MainActivity) controller.A0P;
                        _0Dt.A02();
                        // The theme is set before setContentView so that the inflated views pick
                        // it up. The dark or white theme follows AndroidDeviceUtil.A0I().
                        layoutActivity.setTheme(AndroidDeviceUtil.A0I() ? R.style.darkModeTheme : R.style.whiteBackgroundTheme);
                        Activity contentActivity = layoutActivity.activityHost.A01;
                        Context applicationContext = contentActivity.getApplicationContext();
                        // When the application context exists but has no Resources, the activity
                        // finishes instead of inflating the layout. controller.A0I() still runs
                        // afterwards.
                        if (applicationContext != null && applicationContext.getResources() == null) {
                            Log.e("ActivityController",
                                    "Application resources are null, cannot set content view. Finishing activity.");
                            contentActivity.finish();
                        } else {
                            contentActivity.setContentView(R.layout.clientmain_activity);
                        }
                        controller.A0I();
                        Activity activity = layoutActivity.activityHost.A01;
                        // Only the ViewStub placeholders are looked up here. Each one is inflated
                        // later when its view is first needed, and after inflation findViewById no
                        // longer returns the stub.
                        controller.A08 = (ViewStub) activity.findViewById(R.id.zoomview_stub);
                        controller.A0D = (ViewStub) activity.findViewById(R.id.videoview_stub);
                        controller.A0E = (ViewStub) activity.findViewById(R.id.webview_stub);
                        controller.A0B = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.snack_bar_view_stub);
                        controller.A0C = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.snack_bar_view_v2_stub);
                        controller.A09 = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.record_indicator_view_stub);
                        controller.A01 = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.camera_screen_flash_stub);
                        controller.A00 = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.camera_and_audio_indication_dot_stub);
                        controller.A04 = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.floating_textbox_stub);
                        controller.A06 = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.inline_textbox_stub);
                        controller.A03 = (ViewStub) activity.findViewById(R.id.dummy_surfaceview_stub);
                        controller.A07 = (ViewStub) activity.findViewById(R.id.livestreamingview_stub);
                        controller.A0A = (ViewStub) layoutActivity.activityHost.A01.findViewById(R.id.screen_transition_loading_view_v2_stub);
                        // Unless gate 337 is on, the dummy surface view is inflated now. The A0J
                        // null check keeps a second onCreate from inflating the already replaced
                        // stub again.
                        if (!_0E3.A04(337, false) && controller.A0J == null) {
                            controller.A0J = (DummySurfaceView) controller.A03.inflate();
                        }
                    } catch (Throwable e) {
                        if (layoutSection != null) {
                            try {
                                layoutSection.close();
                            } catch (Throwable suppressed) {
                                _1TM.A00(e, suppressed);
                            }
                        }
                        throw e;
                    }
                    if (layoutSection != null) {
                        layoutSection.close();
                    }
                    if (_0E3.A04(3187, false) && wasInitialized) {
                        boolean enabled = _0E3.A04(3696, false);
                        ComponentsRendererManager manager = appController.A0f();
                        if (manager != null) {
                            manager.A0F(enabled);
                        }
                    }
                    Environment.isExternalStorageRemovable();
                    // The mount receiver is registered only for removable, non-emulated external
                    // storage. The "file" data scheme is needed because an IntentFilter without
                    // data types or schemes matches only intents that carry no data, and media
                    // mount broadcasts carry a file URI.
                    if (Environment.isExternalStorageRemovable()) {
                        Environment.isExternalStorageEmulated();
                        if (!Environment.isExternalStorageEmulated()) {
                            _1TO storageReceiver = new _1TO(0);
                            delegate.A0D = storageReceiver;
                            Context receiverContext = mainActivity.splashThemeContext;
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
                            intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
                            intentFilter.addDataScheme("file");
                            _0GZ.A00(storageReceiver, receiverContext, intentFilter);
                        }
                    }
                    // Both receivers are stored on the delegate. onDestroy unregisters them from
                    // the same splashThemeContext. _0GZ.A02 takes an extra false argument that the
                    // other registrations do not.
                    if (!ExperimentConfig.getInstance().getBoolean(4611703248226025472L, false)) {
                        delegate.A0K = new _0iC();
                        _0GZ.A02(delegate.A0K, mainActivity.splashThemeContext,
                                new IntentFilter("com.facebook.lite.FBNS_REGISTRATION_COMPLETED"), false);
                    }
                    if (TestRun.A06()) {
                        delegate.A0J = new BalanceSimulationNotificationBroadcastReceiver(0);
                        _0GZ.A02(delegate.A0J, mainActivity.splashThemeContext,
                                new IntentFilter("com.facebook.lite.BALANCE_SIMULATION_NOTIFICATION"), false);
                    }
                    delegate.A09(new _0iD(0));
                    int unusedPhoneFlag = _0O1.A01;
                    _0O1 phoneStateTracker = _0iE.A00;
                    Context phoneContext = mainActivity.splashThemeContext.getApplicationContext();
                    // The _1TQ listener is created once under the tracker's lock and kept in A00
                    // for reuse by later activities. Creating it requires a Looper on the calling
                    // thread, hence the explicit check. 256 is LISTEN_SIGNAL_STRENGTHS, and
                    // onDestroy passes 0 (LISTEN_NONE) to stop.
                    synchronized (phoneStateTracker) {
                        _1TQ phoneListener = phoneStateTracker.A00;
                        if (phoneListener == null && _0O1.A01 > 0) {
                            if (Looper.myLooper() == null) {
                                throw new RuntimeException("This call requires Looper.myLooper() to be set");
                            }
                            phoneListener = new _1TQ();
                            phoneStateTracker.A00 = phoneListener;
                        }
                        if (_0O1.A01 > 0 && phoneListener != null) {
                            TelephonyManager telephonyManager = (TelephonyManager) phoneContext.getSystemService("phone");
                            if (telephonyManager != null) {
                                telephonyManager.listen(phoneStateTracker.A00, 256);
                            }
                        }
                    }
                    _0Es connection = _0Dt.A07();
                    boolean firstConnectionOption = _0E3.A04(4130, false);
                    boolean secondConnectionOption = _0E3.A04(4131, false);
                    _0MN.A01(new _0iF(connection, firstConnectionOption, secondConnectionOption));
                    // A0y counts activities that have passed this point. Only the 0→1 step
                    // registers the app-level receivers on appController.A01, and onDestroy
                    // unregisters them on the 1→0 step. Example: two instances register once, the
                    // first destroy leaves the count at 1, and the second destroy unregisters.
                    if (appController.A0y.incrementAndGet() == 1L) {
                        TraceSection receiverSection = _0Dt.A09()
                                .beginSection("AppController.initializeReceivers.connectivity");
                        try {
                            _0MN connectivityReceiver = new _0MN(0);
                            appController.A0D = connectivityReceiver;
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                            intentFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
                            _0GZ.A00(connectivityReceiver, appController.A01, intentFilter);
                        } catch (Throwable e) {
                            if (receiverSection != null) {
                                try {
                                    receiverSection.close();
                                } catch (Throwable suppressed) {
                                    _1TM.A00(e, suppressed);
                                }
                            }
                            throw e;
                        }
                        if (receiverSection != null) {
                            receiverSection.close();
                        }
                        receiverSection = _0Dt.A09().beginSection("AppController.initializeReceivers.battery");
                        try {
                            appController.A07 = new _0d4(0);
                            _0GZ.A00(appController.A07, appController.A01,
                                    new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                        } catch (Throwable e) {
                            if (receiverSection != null) {
                                try {
                                    receiverSection.close();
                                } catch (Throwable suppressed) {
                                    _1TM.A00(e, suppressed);
                                }
                            }
                            throw e;
                        }
                        if (receiverSection != null) {
                            receiverSection.close();
                        }
                        receiverSection = _0Dt.A09().beginSection("AppController.initializeReceivers.badgePresence");
                        try {
                            BadgePresenceReceiver badgeReceiver = new BadgePresenceReceiver(0);
                            appController.A0E = badgeReceiver;
                            IntentFilter intentFilter = new IntentFilter("android.intent.action.USER_PRESENT");
                            _0GZ.A00(badgeReceiver, appController.A01, intentFilter);
                        } catch (Throwable e) {
                            if (receiverSection != null) {
                                try {
                                    receiverSection.close();
                                } catch (Throwable suppressed) {
                                    _1TM.A00(e, suppressed);
                                }
                            }
                            throw e;
                        }
                        if (receiverSection != null) {
                            receiverSection.close();
                        }
                        // The doze receiver is registered only under the experiment and only when
                        // _0iH.A00() produced a filter with at least one action.
                        if (ExperimentConfig.getInstance().getBoolean(4611710522560151552L, false)) {
                            IntentFilter intentFilter = _0iH.A00();
                            if (intentFilter.countActions() != 0) {
                                TraceSection dozeSection = _0Dt.A09().beginSection("AppController.initializeReceivers.doze");
                                try {
                                    appController.A06 = new _0iH(0);
                                    _0GZ.A00(appController.A06, appController.A01, intentFilter);
                                } catch (Throwable e) {
                                    if (dozeSection != null) {
                                        try {
                                            dozeSection.close();
                                        } catch (Throwable suppressed) {
                                            _1TM.A00(e, suppressed);
                                        }
                                    }
                                    throw e;
                                }
                                if (dozeSection != null) {
                                    dozeSection.close();
                                }
                            }
                        }
                        if (_0E3.A04(4515, false)) {
                            _0Dt.A03();
                            _0Ij.A00.execute(new _1D3(appController));
                        } else {
                            _0Gl.A0J(appController);
                        }
                    }
                    int unusedWifiFlag = _0O3.A01;
                    _0O3 wifiStateTracker = _0iO.A00;
                    // The WifiManager is looked up only when _0O3.A01 is positive. A null context
                    // clears A00, and onDestroy clears it too.
                    Context wifiContext = mainActivity.splashThemeContext.getApplicationContext();
                    if (wifiContext == null) {
                        wifiStateTracker.A00 = null;
                    } else if (_0O3.A01 > 0) {
                        wifiStateTracker.A00 = (WifiManager) wifiContext.getSystemService("wifi");
                    }
                    TraceSection rageShakeSection = _0Dt.A09().beginSection("MainActivityDelegate.registerRageShake");
                    try {
                        // The _0iQ kept in delegate.A0C is built from the themed context, a new
                        // _0iP and the session's A0f. onPause calls A01 on it.
                        _0EB bugReporter = session.A0f;
                        _0iP shakeListener = new _0iP();
                        delegate.A0C = new _0iQ(themedContext, shakeListener, bugReporter);
                    } catch (Throwable e) {
                        if (rageShakeSection != null) {
                            try {
                                rageShakeSection.close();
                            } catch (Throwable suppressed) {
                                _1TM.A00(e, suppressed);
                            }
                        }
                        throw e;
                    }
                    if (rageShakeSection != null) {
                        rageShakeSection.close();
                    }
                    if (_0am.A1G) {
                        _0ms.A01(session, _0j1.A00);
                    }
                    _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_CREATE_END);
                    controller.A0K();
                    // These values come from onSaveInstanceState under the same keys. getBoolean
                    // returns false for a missing key and getString returns null.
                    if (bundle != null) {
                        delegate.A0h = bundle.getBoolean("state_has_loggedin_since_startup", false);
                        delegate.A0l = bundle.getBoolean("state_user_turn_off_data_wifi");
                        delegate.A0a = bundle.getString("state_locale");
                        if (_0Cf.A03()) {
                            _0Dt.A00.ACJ();
                        }
                    }
                } catch (Throwable e) {
                    if (delegateSection != null) {
                        try {
                            delegateSection.close();
                        } catch (Throwable suppressed) {
                            _1TM.A00(e, suppressed);
                        }
                    }
                    throw e;
                }
                if (delegateSection != null) {
                    delegateSection.close();
                }
            } catch (Throwable e) {
                if (beginSection != null) {
                    try {
                        beginSection.close();
                    } catch (Throwable suppressed) {
                        _1TM.A00(e, suppressed);
                    }
                }
                throw e;
            }
            if (beginSection != null) {
                beginSection.close();
            }
            _0Di.getInstance().A0C(_0FZ.MAIN_ACTIVITY_ON_CREATE_END);
        } catch (Throwable thrown) {
            // The declared return type lets this appear after throw, so the compiler sees the
            // catch block end. sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * For a non-null intent this resolves the real intent (possibly left by the trampoline),
     * builds an _0ac, and lets the session handle it. start and end markers surround the work. The
     * browser-task router runs for every call, including a null intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        _0am delegate = this.activityDelegate;
        Intent resolvedIntent = intent;
        if (intent != null) {
            _0Gl appController = _0Gl.instance;
            boolean traced;
            try {
                // traced is captured once so that the end marker matches the start marker on the
                // normal path. The failure path checks _0am.A1C again.
                traced = _0am.A1C;
                if (traced) {
                    _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_NEW_INTENT_START);
                }
                if (TrampolineActivity.launched) {
                    _0Dt.A06().markerAnnotate(21299203, "used_trampoline_activity", true);
                }
                TrampolineActivity.launched = false;
                // A0g and the session's A08/A0B flags are cleared together. A new intent ends the
                // restored-through-trampoline state that onPause would otherwise copy into the
                // session.
                if (delegate.A0g) {
                    delegate.A0g = false;
                    _0P1 session = appController.A13;
                    if (session != null) {
                        session.A08 = false;
                        session.A0B = false;
                    }
                }
                handleIntent: {
                    // The wrapper intent only signals that the real intent is in the static
                    // originalIntent, which is consumed here. If it is missing, _1TR may be posted
                    // with the wrapper and normal handling is skipped.
                    if (intent.getBooleanExtra("from_trampoline", false)) {
                        resolvedIntent = TrampolineActivity.originalIntent;
                        TrampolineActivity.originalIntent = null;
                        if (resolvedIntent == null) {
                            if (ExperimentConfig.getInstance().getBoolean(4611716345459965952L, true)) {
                                _0Dt.A03();
                                _0Ij.A00.A04(new _1TR(intent, delegate));
                            }
                            break handleIntent;
                        }
                    }
                    MainActivity mainActivity = (MainActivity) delegate.A0p;
                    String source;
                    // _0ac.A01 reads the activity's own intent. When there is none, resolvedIntent
                    // is set just long enough to compute the source and then removed again.
                    if (mainActivity.getIntent() == null) {
                        mainActivity.activityHost.A01.setIntent(resolvedIntent);
                        _05g.A01();
                        source = _0ac.A01(mainActivity);
                        mainActivity.activityHost.A01.setIntent(null);
                    } else {
                        _05g.A01();
                        source = _0ac.A01(mainActivity);
                    }
                    _0ac launchIntent = new _0ac(resolvedIntent, source);
                    _0am.A03(resolvedIntent, delegate, source);
                    _0am.A02(resolvedIntent, delegate);
                    if (traced) {
                        _0Dt.A06().markerAnnotate(21299203, "intent_type_in_on_new_intent", launchIntent.A01.name());
                    }
                    boolean handled = appController.A1K(mainActivity, launchIntent, false);
                    // A recognized intent sets A0e. onResume then skips the Alv(_004.A0Y) call and
                    // the A0t flush, and onPause clears A0e.
                    if (launchIntent.A01 != _0ad.UNKNOWN_INTENT) {
                        delegate.A0e = true;
                        mainActivity.activityHost.A01.setIntent(null);
                    }
                    _0P1 session = appController.A13;
                    if (session != null) {
                        _0Gl.A0T(launchIntent, session, handled);
                        // A session for which A1G holds also drops its A08 and A0B flags when a
                        // VIEW intent arrives.
                        if (session.A1G() && "android.intent.action.VIEW".equals(resolvedIntent.getAction())) {
                            session.A08 = false;
                            session.A0B = false;
                        }
                    }
                }
            } catch (Throwable th) {
                if (_0am.A1C) {
                    _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_NEW_INTENT_END);
                }
                throw th;
            }
            if (traced) {
                _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_NEW_INTENT_END);
            }
        }
        SingleTaskActivityRouter.instance.resumeBrowserTask(this, intent);
    }

    @Override
    public final void onOptionsMenuClosed(Menu menu) {
        boolean unusedFlag = _0am.A1G;
        // Every item is removed when the options menu closes.
        menu.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The keys match the ones onCreate reads back. Bundle.getBoolean still works there because
        // the boolean values are stored boxed as Boolean.
        super.onSaveInstanceState(bundle);
        _0am delegate = this.activityDelegate;
        bundle.putSerializable("state_has_loggedin_since_startup", delegate.A0h);
        bundle.putSerializable("state_user_turn_off_data_wifi", delegate.A0l);
        bundle.putSerializable("state_locale", delegate.A0a);
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        Context context = ((MainActivity) this.activityDelegate.A0p).splashThemeContext;
        _0To.A00();
        _0UD trimmer = _0UD.instance;
        synchronized (trimmer) {
            // compareAndSet under the lock lets one trim task be scheduled at a time. Calls that
            // arrive while A01 is true do nothing until A01 is reset elsewhere. Levels map to
            // reasons as follows: 10 (RUNNING_LOW) gives low memory in the foreground, 20
            // (UI_HIDDEN) gives backgrounded, and 40/60/80 give the low-severity background
            // reason. 5, 15 and any other level give critically low in the foreground.
            if (trimmer.A01.compareAndSet(false, true)) {
                _19Y reason;
                if (i != 5) {
                    if (i == 10) {
                        reason = _19Y.OnSystemLowMemoryWhileAppInForeground;
                    } else if (i != 15) {
                        if (i == 20) {
                            reason = _19Y.OnAppBackgrounded;
                        } else if (i == 40 || i == 60 || i == 80) {
                            reason = _19Y.OnSystemLowMemoryWhileAppInBackgroundLowSeverity;
                        } else {
                            reason = _19Y.OnSystemMemoryCriticallyLowWhileAppInForeground;
                        }
                    } else {
                        reason = _19Y.OnSystemMemoryCriticallyLowWhileAppInForeground;
                    }
                } else {
                    reason = _19Y.OnSystemMemoryCriticallyLowWhileAppInForeground;
                }
                _19Z trimTask = new _19Z(context, reason, trimmer, i);
                _0Fo.A0E.A04(trimTask);
            }
        }
        if (ExperimentConfig.getInstance().getBoolean(4611697735103545344L, false) && MsysProvider.isMsysLoaded()) {
            MsysProvider.getMsysManager().trimMemory(i);
        }
        boolean unusedLoaderFlag = _0Ld.A06;
        // Pool sizes come from experiment values per level. 5 and 10 default to (2, 1). 15, 20 and
        // 40/60/80 each have their own keys with defaults (1, 0). Other levels return without
        // trimming. Example: level 20 with no overrides calls trimPools(1, 0), and level 10 calls
        // trimPools(2, 1).
        if (ExperimentConfig.getInstance().getBoolean(4611699727698362368L, false)) {
            Integer firstPool;
            ExperimentConfig config;
            long secondKey;
            long secondDefault;
            if (i != 5 && i != 10) {
                if (i != 15) {
                    if (i != 20) {
                        if (i != 40 && i != 60 && i != 80) {
                            return;
                        }
                        firstPool = (int) ExperimentConfig.getInstance().getLong(4611699727697969152L, 1L);
                        config = ExperimentConfig.getInstance();
                        secondKey = 4611699727698034688L;
                    } else {
                        firstPool = (int) ExperimentConfig.getInstance().getLong(4611699727697838080L, 1L);
                        config = ExperimentConfig.getInstance();
                        secondKey = 4611699727697903616L;
                    }
                } else {
                    firstPool = (int) ExperimentConfig.getInstance().getLong(4611699727698231296L, 1L);
                    config = ExperimentConfig.getInstance();
                    secondKey = 4611699727698296832L;
                }
                secondDefault = 0L;
            } else {
                firstPool = (int) ExperimentConfig.getInstance().getLong(4611699727698100224L, 2L);
                config = ExperimentConfig.getInstance();
                secondKey = 4611699727698165760L;
                secondDefault = 1L;
            }
            Integer secondPool = (int) config.getLong(secondKey, secondDefault);
            Pair pair = new Pair<>(firstPool, secondPool);
            _0Ld.A00.trimPools(((Number) pair.first).intValue(), ((Number) pair.second).intValue());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        _0ju touchLogger = _0jr.A01.A00;
        if (touchLogger != null) {
            // onResume turns A02 back on. dispatchTouchEvent logs touch latency only while it is
            // set.
            touchLogger.A02 = false;
        }
        PowerManager powerManager = (PowerManager) getSystemService("power");
        _0am delegate = this.activityDelegate;
        // screenOff is false when there is no PowerManager. It is logged later as
        // app_backgrounded_display_off.
        boolean screenOff = powerManager != null && !powerManager.isScreenOn();
        _0GC.A00();
        // onResume runs its return-from-background block only while A0f is false and sets it to
        // true at the end.
        delegate.A0f = false;
        _0ap controller = delegate.A0q;
        _0Gl appController = _0Gl.instance;
        _0b5 session = appController.A13;
        _0Di.getInstance();
        _0am controllerDelegate = controller.A0S;
        Dialog dialog = controllerDelegate.A0V;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Dialog dialog1 = controllerDelegate.A0U;
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        controllerDelegate.A0C.A01();
        Context context = _05g.A01();
        MainActivity mainActivity = (MainActivity) controller.A0P;
        // The focused _0kO view and any visible inline or floating text box go through _0GN.A06.
        // onResume passes the same views to _0GN.A07.
        if (mainActivity.activityHost.A01.getCurrentFocus() instanceof _0kO) {
            View currentFocus = (View) (_0kO) mainActivity.activityHost.A01.getCurrentFocus();
            _0GN.A06(currentFocus.getContext(), currentFocus);
        }
        View inlineBox = controllerDelegate.A0Q;
        if (inlineBox != null && inlineBox.getVisibility() == 0) {
            _0GN.A06(context, controllerDelegate.A0Q);
        }
        View floatingBox = controllerDelegate.A0P;
        if (floatingBox != null && floatingBox.getVisibility() == 0) {
            _0GN.A06(context, controllerDelegate.A0P);
        }
        _1TS fullScreenVideo = controller.A0K;
        if (fullScreenVideo != null && ((View) fullScreenVideo).getVisibility() == 0) {
            FBFullScreenVideoView videoView = (FBFullScreenVideoView) controller.A0K;
            videoView.autoPlay = false;
            // The playback position and the playing state are saved before AkP. onResume seeks
            // back to A04 and restarts only if A09 was true.
            videoView.A04 = videoView.player.getCurrentPosition();
            _0xl.A03(videoView.getVideoId(), videoView.A04);
            int position = videoView.A04;
            // keep a non-zero position so playback resumes where it stopped
            videoView.A04 = position == 0 ? 1 : position;
            videoView.A09 = videoView.player.isPlaying();
            videoView.AkP();
        }
        PhotoView photoView = controllerDelegate.A0L;
        if (photoView != null) {
            photoView.orientationListener.disable();
        }
        if (controllerDelegate.A0x != null) {
            _1TX.A02(controllerDelegate.A0x, true);
        }
        _1TN liveView = _0kP.A01;
        if (liveView != null) {
            liveView.onPause();
        }
        // Each inline video records in A00 what A0q returned before AkP runs. onResume uses that
        // flag to choose between resuming at pendingSeekPos and only clearing the background.
        for (_1TY item : controllerDelegate.A0w) {
            _18z player = item.A01;
            item.A00 = player.A0q();
            boolean unusedVideoFlag = _18z.A0P;
            player.getVideoId();
            player.AkP();
            _18z.A0D(player);
        }
        delegate.A0e = false;
        // The booster is a lazily created singleton. onResume schedules A06 on A07 and A05 on A02.
        // Here both pending runnables are removed, and the saved priorities A04 and A03 are
        // restored by posting _1TZ and then cleared. A02 is dropped only together with A03, so
        // onResume builds a new event-thread handler next time.
        _0kL booster = _0kL.instance;
        if (booster == null) {
            booster = new _0kL();
            _0kL.instance = booster;
        }
        Runnable runnable = booster.A06;
        if (runnable != null) {
            booster.A07.removeCallbacks(runnable);
            booster.A06 = null;
        }
        Integer priority = booster.A04;
        if (priority != null) {
            booster.A07.post(new _1TZ(priority));
            booster.A04 = null;
        }
        Runnable runnable1 = booster.A05;
        if (runnable1 != null) {
            Handler handler = booster.A02;
            if (handler != null) {
                handler.removeCallbacks(runnable1);
                booster.A05 = null;
            }
        }
        Handler handler = booster.A02;
        if (handler != null) {
            Integer priority1 = booster.A03;
            if (priority1 != null) {
                handler.post(new _1TZ(priority1));
                booster.A03 = null;
                booster.A02 = null;
            }
        }
        appController.A0p.A07(0, false);
        if (session != null) {
            ((_0P1) session).A0P.A01(_0Gs.A01(_0Gr.IMAGE_CALC_INSTRUMENT));
            // A0g is copied into the session's A08 so that the session knows this instance came
            // back through the trampoline.
            if (delegate.A0g) {
                ((_0P1) session).A08 = true;
            }
            _0QR.A00.onAppBackgrounded();
            _0FG stateLogger = session.A0W;
            // The time of backgrounding is stored in A00. onResume logs now minus A00 as
            // time_in_background and resets it to 0.
            stateLogger.A00 = System.currentTimeMillis();
            _0FN.A03("app_backgrounded_display_off", screenOff);
            _0FG.A03("app_backgrounded");
            if (stateLogger.A0I.get()) {
                _0FN.A03("in_background_during_start", true);
            }
            // When A1G holds, A0B is set and then consumed a few steps later by A1L in this same
            // call. Otherwise A1L runs only if A0B was already set. Example: A1G true means A0B
            // becomes true, is reset to false, and A1L runs.
            if (session.A1G()) {
                ((_0P1) session).A0B = true;
            } else {
                _0Dt.A0V.A03(_004.A0C);
                _0uH.A05.A03();
            }
            List listeners = _1LJ.A00;
            ArrayList snapshot;
            // The listeners are copied under the lock and called in reverse order outside it. A
            // listener can add or remove entries during AW0 without holding the lock or disturbing
            // the loop.
            synchronized (listeners) {
                snapshot = new ArrayList<>(listeners);
            }
            int size = snapshot.size();
            while (--size >= 0) {
                ((_1LH) snapshot.get(size)).AW0();
            }
            if (session.A0B) {
                session.A0B = false;
                session.A1L();
            }
            if (_0Fd.A04) {
                String phoneId = FbLitePhoneIdStore.A00().A04().A01;
                _0Fd.A00().updateUploadService(session, _0EC.A03, phoneId);
            }
        }
        if (_0Ld.A06() && _0E3.A04(2321, false)) {
            _0Ld.A00.onAppStateChanged(true);
        }
        _0Ei.A01().A03(null);
        _0j6 screen = _0am.A00();
        if (screen != null) {
            screen.A04();
        }
        // The listener registered in onCreate and onResume is removed here, so no _0MN callbacks
        // reach a paused activity.
        _0MH themeListener = delegate.A0I;
        if (themeListener != null) {
            _0MN.A02(themeListener);
        }
        if (!delegate.A0g) {
            _0yQ.A00().A01();
        }
        // onResume adds this listener back and resends the touch-exploration state.
        AccessibilityManager accessibilityManager = (AccessibilityManager) _05g.A01().getSystemService("accessibility");
        if (accessibilityManager != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(_0kY.A00);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        _0am delegate = this.activityDelegate;
        _0GC.A02();
        int keyCode = keyEvent.getKeyCode();
        // 24, 25 and 164 are KEYCODE_VOLUME_UP, VOLUME_DOWN and VOLUME_MUTE. With a current video
        // that allows it, mute reports volume 0 and not audible. Other keys read STREAM_MUSIC (3)
        // into A0Z. Under gate 4311 the level is current/max, so 5 of 15 gives 0.333, and a max of
        // 0 leaves 0. Without the gate it is 1.0. Audible means current above 0.
        if (keyCode == 25 || keyCode == 24 || keyCode == 164) {
            if (delegate.A11 != null) {
                _1T4 videoHolder = delegate.A11;
                _0ap controller = delegate.A0q;
                _18y video = videoHolder.A07;
                if (video != null && (((_18z) video).getExtraConfig().A0c && _0E3.A04(896, false)
                        || ExperimentConfig.getInstance().getBoolean(4611697888379076608L, false)
                        || ExperimentConfig.getInstance().getBoolean(4611697888379142144L, false))) {
                    int volumeKey = keyEvent.getKeyCode();
                    float volume = 0.0f;
                    boolean audible = false;
                    if (volumeKey == 164) {
                        FbVideoView videoView = (FbVideoView) videoHolder.A07;
                        _0xl.A05(audible);
                        videoView.onVolumeChanged(volumeKey, volume, audible);
                    } else {
                        AudioManager audioManager = (AudioManager) _05g.A01().getSystemService("audio");
                        if (audioManager != null) {
                            int streamVolume = audioManager.getStreamVolume(3);
                            controller.A0S.A0Z = streamVolume;
                            _18y player;
                            if (_0E3.A04(4311, false)) {
                                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                                player = videoHolder.A07;
                                if (streamVolume > 0) {
                                    audible = true;
                                }
                                if (streamMaxVolume != 0) {
                                    volume = (float) streamVolume / streamMaxVolume;
                                }
                            } else {
                                player = videoHolder.A07;
                                if (streamVolume > 0) {
                                    audible = true;
                                }
                                volume = 1.0f;
                            }
                            FbVideoView videoView = (FbVideoView) player;
                            _0xl.A05(audible);
                            videoView.onVolumeChanged(volumeKey, volume, audible);
                        }
                    }
                }
            }
            // These run for every volume key event, whether or not a video took the key. A0G is
            // called only when A1E or A1F is set.
            _0Dt.A00();
            _1F6.A00();
            if (_0am.A1E || _0am.A1F) {
                delegate.A0q.A0G();
            }
        }
        _0Dt.A02();
        if (AndroidDeviceUtil.A0K()) {
            _0bt windowManager = _0Gl.instance.A0K;
            // 61, 20 and 19 are TAB, DPAD_DOWN and DPAD_UP. The assist applies only when
            // AndroidDeviceUtil.A0K() holds and the window manager's A0J is absent or not active.
            // It scrolls the nearest vertically scrollable RecyclerView before the platform moves
            // focus.
            if ((windowManager.A0J == null || !windowManager.A0J.A07) && (keyCode == 61 || keyCode == 20 || keyCode == 19)) {
                View currentFocus = ((Activity) delegate.A0p).getCurrentFocus();
                if (currentFocus != null) {
                    // find the scrollable list that holds the focused view
                    RecyclerView recyclerView = null;
                    if (currentFocus instanceof RecyclerView) {
                        RecyclerView candidate = (RecyclerView) currentFocus;
                        RecyclerView.LayoutManager layoutManager = candidate.getLayoutManager();
                        if (layoutManager != null && layoutManager.canScrollVertically()) {
                            recyclerView = candidate;
                        }
                    }
                    // The search climbs the parents of the focused view. If no vertically
                    // scrollable RecyclerView is found, the event goes to the superclass without
                    // any scroll.
                    if (recyclerView == null) {
                        ViewParent parent = currentFocus.getParent();
                        while (true) {
                            if (parent == null) {
                                return super.dispatchKeyEvent(keyEvent);
                            }
                            if (parent instanceof RecyclerView) {
                                RecyclerView candidate = (RecyclerView) parent;
                                RecyclerView.LayoutManager layoutManager = candidate.getLayoutManager();
                                if (layoutManager != null && layoutManager.canScrollVertically()) {
                                    recyclerView = candidate;
                                    break;
                                }
                            }
                            parent = parent.getParent();
                        }
                    }
                    // _0h5.A00 scales the 50 and 75 values to pixels. Down and tab scroll when the
                    // focused view's bottom is less than 50 units above the list bottom, and up
                    // does the same at the top. Example: with A00 of 2, a bottom gap of 30 px is
                    // below 100, so the list scrolls by 150 px.
                    if (keyCode != 20 && keyCode != 61) {
                        if (keyCode == 19) {
                            int[] focusLocation = new int[2];
                            currentFocus.getLocationOnScreen(focusLocation);
                            int top = focusLocation[1];
                            int[] listLocation = new int[2];
                            recyclerView.getLocationOnScreen(listLocation);
                            float distance = top - listLocation[1];
                            float density = _0h5.A00;
                            if (distance < density * 50.0f) {
                                recyclerView.scrollBy(0, (int) (density * 75.0f * -1.0f));
                            }
                        }
                    } else {
                        int[] focusLocation = new int[2];
                        currentFocus.getLocationOnScreen(focusLocation);
                        int bottom = focusLocation[1] + currentFocus.getHeight();
                        int[] listLocation = new int[2];
                        recyclerView.getLocationOnScreen(listLocation);
                        float distance = listLocation[1] + recyclerView.getHeight() - bottom;
                        float density = _0h5.A00;
                        if (distance < density * 50.0f) {
                            recyclerView.scrollBy(0, (int) (density * 75.0f));
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        _0am delegate = this.activityDelegate;
        // 4 is KEYCODE_BACK. A visible overlay A0H always consumes the key and calls A6m(2, null)
        // only when A1F(false) returns false. Otherwise a live weak overlay consumes it when
        // A1F(false) returns true. Without one, and with A0j set, a single-screen stack under the
        // experiment moves the task back and calls _0am.A04. All other cases go to A0O.
        if (i == 4) {
            View overlayView = delegate.A0H;
            if (overlayView != null && overlayView.getVisibility() == 0) {
                _0h9 overlay = delegate.A0H;
                _1Sz host = overlay.A01;
                if (host != null && !host.A00.A1F(false)) {
                    overlay.A01.A00.A6m(2, null);
                }
                return true;
            }
            Reference reference = delegate.A0c;
            _0h9 overlay;
            if (reference != null) {
                overlay = (_0h9) reference.get();
            } else {
                overlay = null;
            }
            if (overlay != null) {
                _1Sz host = overlay.A01;
                if (host != null && host.A00.A1F(false)) {
                    return true;
                }
            } else if (delegate.A0j) {
                Activity activity = (Activity) delegate.A0p;
                if (activity != null) {
                    WindowManager manager = _0Gl.instance.A0K;
                    // moveTaskToBack is evaluated last in the && chain. The task moves only when
                    // the screen stack has at most one entry and the experiment is on, and A04
                    // runs only if the move succeeded.
                    if (manager != null && manager.A0s.A06.size() <= 1
                            && ExperimentConfig.getInstance().getBoolean(4611712195185999872L, false)
                            && activity.moveTaskToBack(true)) {
                        _0am.A04(delegate);
                        return true;
                    }
                }
            }
        }
        return delegate.A0q.A0O(i, keyEvent);
    }

    /**
     * Trackball input becomes D-pad codes for the session's A0P. Down (0) sends 23, DPAD_CENTER.
     * Move (2) adds x and y into A00 and A01, which restart after a gap over 500 ms. Reaching ±1
     * sends 22/21 horizontally or 20/19 vertically and resets that axis. Example: x moves of 0.4,
     * 0.4 and 0.3 within 500 ms sum to 1.1, so 22 is sent once. The method returns true whenever a
     * session handler exists.
     */
    @Override
    public final boolean onTrackballEvent(MotionEvent motionEvent) {
        _0am delegate = this.activityDelegate;
        _0P1 session = _0Gl.instance.A13;
        if (session != null) {
            _0ba eventHandler = session.A0P;
            if (eventHandler != null) {
                long delay;
                if (motionEvent == null) {
                    delay = 0L;
                } else {
                    // delay is how long ago the event happened on the uptime clock. It is passed
                    // with every code sent to A00.
                    delay = SystemClock.uptimeMillis() - motionEvent.getEventTime();
                }
                if (motionEvent.getAction() == 0) {
                    eventHandler.A00(23, delay);
                } else if (motionEvent.getAction() == 2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - delegate.A05 > 500L) {
                        delegate.A00 = 0.0f;
                        delegate.A01 = 0.0f;
                    }
                    delegate.A05 = currentTimeMillis;
                    delegate.A00 += motionEvent.getX();
                    delegate.A01 += motionEvent.getY();
                    float horizontal = delegate.A00;
                    if (horizontal >= 1.0f) {
                        eventHandler.A00(22, delay);
                        delegate.A00 = 0.0f;
                    } else if (horizontal <= -1.0f) {
                        eventHandler.A00(21, delay);
                        delegate.A00 = 0.0f;
                    }
                    float vertical = delegate.A01;
                    int directionKey;
                    if (vertical >= 1.0f) {
                        directionKey = 20;
                    } else {
                        if (!(vertical <= -1.0f)) {
                            return true;
                        }
                        directionKey = 19;
                    }
                    eventHandler.A00(directionKey, delay);
                    delegate.A01 = 0.0f;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getSystemService(String str) {
        // Only the layout inflater is replaced. Every other service name goes to the superclass
        // unchanged.
        if (!"layout_inflater".equals(str)) {
            return super.getSystemService(str);
        }
        _0XY inflater = this.layoutInflaterCache;
        if (inflater == null) {
            inflater = new _0XY(this);
            this.layoutInflaterCache = inflater;
        }
        return inflater;
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        // The arguments are copied with "ignore-cd-for-text" appended, so the caller's array is
        // left as it is. Example: ["-a"] becomes ["-a", "ignore-cd-for-text"]. Null arguments pass
        // through unchanged. The superclass dump runs only when _1TF.A04 returns false, and it
        // receives the extended array.
        if (args != null) {
            int length = args.length;
            args = Arrays.copyOf(args, length + 1);
            args[length] = "ignore-cd-for-text";
        }
        if (!_1TF.A04(writer, prefix, args)) {
            super.dump(prefix, fileDescriptor, writer, args);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        _0ju touchLogger = _0jr.A01.A00;
        if (touchLogger != null) {
            _00V.A07(motionEvent, 0);
            // Latency logging is limited to down (0) and up (1) events while onResume has enabled
            // it. Each event gets a new instance key from the A00 counter. The marker start is
            // moved back by delay = uptime now minus event time. Example: an event at uptime 1000
            // handled at 1016 starts the marker 16 ms before the current monotonic timestamp.
            if (touchLogger.A02 && (motionEvent.getAction() == 0 || motionEvent.getAction() == 1)) {
                int instanceKey = touchLogger.A00;
                touchLogger.A00 = instanceKey + 1;
                QuickPerformanceLogger logger = touchLogger.A05;
                long currentMonotonicTimestamp = logger.currentMonotonicTimestamp();
                long delay = SystemClock.uptimeMillis() - motionEvent.getEventTime();
                logger.markerStart(286277513, instanceKey, currentMonotonicTimestamp - delay, TimeUnit.MILLISECONDS);
                _0jt annotator = touchLogger.A04;
                _0P1 session = _0Dt.A0U;
                if (session != null) {
                    QuickPerformanceLoggerImpl loggerImpl = annotator.A00;
                    loggerImpl.markerAnnotate(286277513, instanceKey, "screen_id", session.A0h.A0s.A02());
                    _0P1 currentSession = _0Dt.A0U;
                    // The screen name falls back to the empty string when there is no session or
                    // no screen. When the screen's AF3 returns null, no screen_name annotation is
                    // written.
                    String screenName = "";
                    if (currentSession != null) {
                        _0fb screen = currentSession.A0h.A0s.A06();
                        if (screen != null) {
                            screenName = screen.AF3();
                            if (screenName != null) {
                                loggerImpl.markerAnnotate(286277513, instanceKey, "screen_name", screenName);
                            }
                        } else {
                            loggerImpl.markerAnnotate(286277513, instanceKey, "screen_name", screenName);
                        }
                    } else {
                        loggerImpl.markerAnnotate(286277513, instanceKey, "screen_name", screenName);
                    }
                }
                logger.markerPoint(286277513, instanceKey, "touch_delivered");
                logger.markerAnnotate(286277513, instanceKey, "ontouch_delay", delay);
                int action = motionEvent.getAction();
                if (action == 0) {
                    logger.markerAnnotate(286277513, instanceKey, "touch_phase", "touch_down");
                } else if (action == 1) {
                    logger.markerAnnotate(286277513, instanceKey, "touch_phase", "touch_up");
                }
                // _1DS is posted through A01.postFrameCallback and carries _1DR with the same
                // touchLogger and instance key. This lets the marker started above be completed
                // once a frame callback fires.
                _1DR endCallback = new _1DR(touchLogger, instanceKey);
                _1DS frameCallback = new _1DS(touchLogger, endCallback);
                touchLogger.A01.postFrameCallback(frameCallback);
            }
        }
        _0am delegate = this.activityDelegate;
        _0GC.A02();
        FloatingTextBox floatingTextBox = delegate.A0P;
        boolean handled;
        // touches inside the floating text box frame but outside its inputs are swallowed
        if (floatingTextBox == null || floatingTextBox.getVisibility() != 0
                || !_0GN.A0E(floatingTextBox.A0G, motionEvent)
                || _0GN.A0E(((_1T5) floatingTextBox).A07, motionEvent)
                || _0GN.A0E(((_1T5) floatingTextBox).A08, motionEvent)) {
            touchHandling: {
                // With a drag target set in A0F, the event goes to _1DT.A04. _0S8.A01 checks the
                // static view, window manager and component with the given messages. The
                // superclass dispatch below still runs afterwards.
                if (delegate.A0F != null) {
                    View view = _1DT.A0E;
                    _0S8.A01(view, "mView in touches bypass delegate");
                    _0bt windowManager = _1DT.A0F;
                    _0S8.A01(windowManager, "mWindowManager in touches bypass delegate");
                    int pointerId = _1DT.A08;
                    _0fH component = _1DT.A0H;
                    _0S8.A01(component, "mComponent in touches bypass delegate");
                    _1DT.A04(_1DT.A0A, motionEvent, view, windowManager, component, _004.A0C, pointerId);
                } else {
                    InlineTextBox inlineTextBox = delegate.A0Q;
                    inlineCheck: {
                        // This runs on a finger-up over a visible inline box whose A08 is hidden.
                        // The toolbar rectangle, extended upward by toolbar_button_height, is left
                        // alone. Example: a toolbar at y 1500, 120 tall, with a 96 px button
                        // height covers y 1404 to 1620. A tap in the EditText goes to _0GN.A07.
                        // Anywhere else submits the text with its mentions (unless A0A or A09 is
                        // set) and calls A02.
                        if (inlineTextBox != null && inlineTextBox.getVisibility() == 0 && motionEvent.getAction() == 1) {
                            if (((_1T5) inlineTextBox).A08.getVisibility() != 0) {
                                View toolbar = inlineTextBox.A0D;
                                if (toolbar.getVisibility() == 0) {
                                    int toolbarHeight = inlineTextBox.getResources()
                                            .getDimensionPixelSize(R.dimen.toolbar_button_height);
                                    String unusedTag = _0GN.A00;
                                    float x = motionEvent.getX();
                                    float y = motionEvent.getY();
                                    int[] location = new int[2];
                                    toolbar.getLocationOnScreen(location);
                                    int left = location[0];
                                    int top = location[1];
                                    int width = toolbar.getWidth();
                                    int height = toolbar.getHeight();
                                    if (x >= left && x <= left + width && y >= top - toolbarHeight && y <= top + height) {
                                        break inlineCheck;
                                    }
                                }
                                EditText editText = ((_1T5) inlineTextBox).A07;
                                if (_0GN.A0E(editText, motionEvent)) {
                                    _0GN.A07(inlineTextBox.getContext(), editText);
                                } else {
                                    if (!inlineTextBox.A0A && !inlineTextBox.A09) {
                                        _0Gl appController = _0Gl.instance;
                                        Set mentions = Collections.unmodifiableSet(((_1T5) inlineTextBox).A05.A0O);
                                        appController.A0c = new ArrayList<>(mentions);
                                        appController.A1F(editText.getText().toString());
                                    }
                                    inlineTextBox.A02();
                                }
                            }
                        }
                    }
                    // On down outside the focused LiteEditTextView, the raw position is saved.
                    // Inside it, -1000 is stored instead. On up outside, an outside tap is posted
                    // as _1TD when the finger moved less than max(touchSlop², (8dp)²). Example:
                    // 8dp is 21 px at density 2.625, and a 10 px move (100) beats 441. A down
                    // inside stores -1000, so the later distance is far too large to count as a
                    // tap.
                    if (motionEvent.getAction() == 1) {
                        View currentFocus = ((MainActivity) delegate.A0p).activityHost.A01.getCurrentFocus();
                        if (currentFocus instanceof _0kO) {
                            LiteEditTextView liteEditTextView = (LiteEditTextView) (_0kO) currentFocus;
                            // LiteEditTextView.A0j is one shared Rect that getGlobalVisibleRect
                            // overwrites on each use. It is read at once, before anything else can
                            // reuse it.
                            Rect rect = LiteEditTextView.A0j;
                            liteEditTextView.getGlobalVisibleRect(rect);
                            if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                                ViewConfiguration viewConfiguration = ViewConfiguration.get(liteEditTextView.getContext());
                                float dx = motionEvent.getRawX() - liteEditTextView.A01;
                                float dy = motionEvent.getRawY() - liteEditTextView.A02;
                                float applyDimension = TypedValue.applyDimension(1, 8.0f,
                                        liteEditTextView.getResources().getDisplayMetrics());
                                if (dx * dx + dy * dy < Math.max(viewConfiguration.getScaledTouchSlop()
                                        * viewConfiguration.getScaledTouchSlop(), applyDimension * applyDimension)) {
                                    _1TB listener = liteEditTextView.A0J;
                                    if (listener != null) {
                                        _1TC outsideTapListener = (_1TC) listener;
                                        outsideTapListener.A01.A0G.A01.A04(
                                                new _1TD(rect, motionEvent, outsideTapListener, liteEditTextView));
                                    }
                                }
                            }
                        }
                    } else if (motionEvent.getAction() == 0) {
                        View currentFocus = ((MainActivity) delegate.A0p).activityHost.A01.getCurrentFocus();
                        if (currentFocus instanceof _0kO) {
                            LiteEditTextView liteEditTextView = (LiteEditTextView) (_0kO) currentFocus;
                            Rect rect = LiteEditTextView.A0j;
                            liteEditTextView.getGlobalVisibleRect(rect);
                            float rawY;
                            if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                                liteEditTextView.A01 = motionEvent.getRawX();
                                rawY = motionEvent.getRawY();
                            } else {
                                rawY = -1000.0f;
                                liteEditTextView.A01 = -1000.0f;
                            }
                            liteEditTextView.A02 = rawY;
                        }
                    }
                    View floatingView = delegate.A0P;
                    if (floatingView != null && floatingView.getVisibility() == 0) {
                        FloatingTextBox floatingBox = delegate.A0P;
                        if (floatingBox.A07 && floatingBox.getVisibility() == 0) {
                            // only act while the soft keyboard is shown
                            if (_0GN.A0B()) {
                                _0bt windowManager = _0Gl.instance.A0K;
                                if (windowManager.A0J == null || !windowManager.A0J.A07) {
                                    break touchHandling;
                                }
                            } else {
                                View rootContent = floatingBox.A0I;
                                if (!((rootContent.getRootView().getHeight() - rootContent.getHeight())
                                        / (floatingBox.getContext().getResources().getDisplayMetrics().densityDpi / 160.0f)
                                        > 100.0f)) {
                                    break touchHandling;
                                }
                            }
                            if (!_0GN.A0E(((_1T5) floatingBox).A07, motionEvent)
                                    && !_0GN.A0E(FloatingTextBox.A0S ? floatingBox.A0F : floatingBox.A0J, motionEvent)
                                    && motionEvent.getAction() == 1) {
                                // An up outside both the input and the A0F/A0J view (chosen by
                                // FloatingTextBox.A0S) is rewritten to action 99 before the
                                // superclass dispatch. Views below then receive 99 instead of
                                // ACTION_UP, and the floating box is passed to _0GN.A06.
                                motionEvent.setAction(99);
                                _0GN.A06(_05g.A01(), delegate.A0P);
                            }
                        }
                    }
                }
            }
            handled = super.dispatchTouchEvent(motionEvent);
        } else {
            handled = false;
        }
        _0fH dragComponent = _1DT.A0H;
        // The drag and rotate detectors receive every event while the _1DT component has A2O set,
        // including events that the text-box check above withheld from the superclass.
        if (dragComponent != null && ((_0fJ) dragComponent).A2O) {
            ScaleGestureDetector scaleGestureDetector = _1DT.A0C;
            _0S8.A01(scaleGestureDetector, "scale detector in dispatchTouchEventToDragAndDropGestureDetectors");
            scaleGestureDetector.onTouchEvent(motionEvent);
            _1T7 rotateDetector = _1DT.A0G;
            _0S8.A01(rotateDetector, "rotate detector in dispatchTouchEventToDragAndDropGestureDetectors");
            _00V.A07(motionEvent, 0);
            motionEvent.getEventTime();
            int actionMasked = motionEvent.getActionMasked();
            rotation: {
                // Up (1) and cancel (3) end the gesture. They reset the touch-size range, the
                // direction and its timestamp and skip the rest. Down (0) only clears the rotating
                // flag and continues. pointersChanged covers down, pointer-down (5) and pointer-up
                // (6).
                boolean gestureEnded = actionMasked == 1 || actionMasked == 3;
                if (gestureEnded || actionMasked == 0) {
                    if (rotateDetector.A0E) {
                        rotateDetector.A0E = false;
                    }
                    if (gestureEnded) {
                        rotateDetector.A0A = Float.NaN;
                        rotateDetector.A09 = Float.NaN;
                        rotateDetector.A08 = Float.NaN;
                        rotateDetector.A0C = 0;
                        rotateDetector.A0D = 0L;
                        break rotation;
                    }
                }
                boolean pointersChanged = actionMasked == 0 || actionMasked == 6 || actionMasked == 5;
                boolean pointerUp = actionMasked == 6;
                // On pointer-up the lifting pointer is left out of the focus average. Example:
                // pointers at (100,200) and (300,400) give focus (200,300). When the second
                // pointer lifts, the divisor is 1 and the focus is (100,200).
                int skippedIndex = pointerUp ? motionEvent.getActionIndex() : -1;
                int pointerCount = motionEvent.getPointerCount();
                int activePointers = pointerCount;
                if (pointerUp) {
                    activePointers = pointerCount - 1;
                }
                float sumX = 0.0f;
                float sumY = 0.0f;
                for (int index = 0; index < pointerCount; index++) {
                    if (skippedIndex != index) {
                        sumX += motionEvent.getX(index);
                        sumY += motionEvent.getY(index);
                    }
                }
                float divisor = activePointers;
                float focusX = sumX / divisor;
                float focusY = sumY / divisor;
                long uptimeMillis = SystemClock.uptimeMillis();
                int touchPointerCount = motionEvent.getPointerCount();
                // Touch size is smoothed over every pointer and every historical sample, clamped
                // up to A0F. A0A and A09 track the largest and smallest values. A change in the
                // sign of a sample's difference from the average A08 restarts the timer A0D and
                // blocks settling in this event.
                boolean settled = uptimeMillis - rotateDetector.A0D >= 128L;
                float touchSum = 0.0f;
                int sampleCount = 0;
                for (int pointer = 0; pointer < touchPointerCount; pointer++) {
                    boolean noAverage = Float.isNaN(rotateDetector.A08);
                    int historySize = motionEvent.getHistorySize();
                    int samples = historySize + 1;
                    for (int sample = 0; sample < samples; sample++) {
                        float touchMajor;
                        if (sample < historySize) {
                            touchMajor = motionEvent.getHistoricalTouchMajor(pointer, sample);
                        } else {
                            touchMajor = motionEvent.getTouchMajor(pointer);
                        }
                        float minTouch = rotateDetector.A0F;
                        if (touchMajor < minTouch) {
                            touchMajor = minTouch;
                        }
                        touchSum += touchMajor;
                        float maxSeen = rotateDetector.A0A;
                        if (Float.isNaN(maxSeen) || touchMajor > maxSeen) {
                            rotateDetector.A0A = touchMajor;
                        }
                        float minSeen = rotateDetector.A09;
                        if (Float.isNaN(minSeen) || touchMajor < minSeen) {
                            rotateDetector.A09 = touchMajor;
                        }
                        if (!noAverage) {
                            int direction = (int) Math.signum(touchMajor - rotateDetector.A08);
                            int lastDirection = rotateDetector.A0C;
                            if (direction != lastDirection || direction == 0 && lastDirection == 0) {
                                rotateDetector.A0C = direction;
                                rotateDetector.A0D = sample < historySize ? motionEvent.getHistoricalEventTime(sample)
                                        : motionEvent.getEventTime();
                                settled = false;
                            }
                        }
                    }
                    sampleCount += samples;
                }
                float averageTouch = touchSum / sampleCount;
                // A settled event is one where at least 128 ms have passed with no direction
                // change. It sets the average to (max + min + mean) / 3 and pulls max and min
                // halfway toward it. Example: max 40, min 20 and mean 30 give average 30, max 35
                // and min 25.
                if (settled) {
                    float maxSeen = rotateDetector.A0A;
                    float minSeen = rotateDetector.A09;
                    float average = (maxSeen + minSeen + averageTouch) / 3.0f;
                    rotateDetector.A0A = (maxSeen + average) / 2.0f;
                    rotateDetector.A09 = (minSeen + average) / 2.0f;
                    rotateDetector.A08 = average;
                    rotateDetector.A0C = 0;
                    rotateDetector.A0D = motionEvent.getEventTime();
                }
                // The span is the mean distance from the focus on each axis plus half the average
                // touch size, doubled, combined as a hypotenuse. Example: (100,200) and (300,400)
                // with A08 of 20 give 110 per axis, so the span is √(220² + 220²) ≈ 311.
                float deviationSumX = 0.0f;
                float deviationSumY = 0.0f;
                for (int index = 0; index < pointerCount; index++) {
                    if (skippedIndex != index) {
                        float halfTouch = rotateDetector.A08 / 2.0f;
                        deviationSumX += Math.abs(motionEvent.getX(index) - focusX) + halfTouch;
                        deviationSumY += Math.abs(motionEvent.getY(index) - focusY) + halfTouch;
                    }
                }
                float deviationX = deviationSumX / divisor;
                float deviationY = deviationSumY / divisor;
                float vectorX;
                float vectorY;
                // The rotation vector runs from pointer 0 to pointer 1. With a single pointer it
                // is zero, and atan2(0, 0) then gives angle 0.
                if (pointerCount > 1) {
                    vectorX = motionEvent.getX(1) - motionEvent.getX(0);
                    vectorY = motionEvent.getY(1) - motionEvent.getY(0);
                } else {
                    vectorX = 0.0f;
                    vectorY = 0.0f;
                }
                float spanX = deviationX * 2.0f;
                float spanY = deviationY * 2.0f;
                float span = (float) Math.sqrt(spanX * spanX + spanY * spanY);
                boolean wasRotating = rotateDetector.A0E;
                boolean rotating = wasRotating;
                rotateDetector.A02 = focusX;
                rotateDetector.A03 = focusY;
                resetVectors: {
                    // An active rotation stops when the span drops below A0B or the pointers
                    // change. A pointer change also resets the start, previous and current vectors
                    // to the present one, so the angle is measured again from there.
                    if (wasRotating) {
                        if (!(span < rotateDetector.A0B) && !pointersChanged) {
                            break resetVectors;
                        }
                        rotateDetector.A0E = false;
                        rotating = false;
                    }
                    if (pointersChanged) {
                        rotateDetector.A00 = vectorX;
                        rotateDetector.A06 = vectorX;
                        rotateDetector.A04 = vectorX;
                        rotateDetector.A01 = vectorY;
                        rotateDetector.A07 = vectorY;
                        rotateDetector.A05 = vectorY;
                    }
                }
                int minSpan = rotateDetector.A0B;
                // Rotation starts once the span reaches A0B and the vector has turned more than 3
                // degrees from the start vector (A04, A05), or at once when a rotation was just
                // stopped above. Example: a start of (200,0) and a current (200,20) differ by
                // about 5.7 degrees, so it starts.
                if (!rotating && span >= minSpan && (wasRotating
                        || Math.abs((float) ((Math.atan2(rotateDetector.A05, rotateDetector.A04) - Math.atan2(vectorY, vectorX))
                        * 180.0 / 3.141592653589793)) > 3.0f)) {
                    rotateDetector.A00 = vectorX;
                    rotateDetector.A06 = vectorX;
                    rotateDetector.A01 = vectorY;
                    rotateDetector.A07 = vectorY;
                    _1DT.A01();
                    focusX = rotateDetector.A02;
                    focusY = rotateDetector.A03;
                    _1DT.A03(focusX, focusY);
                    rotateDetector.A0E = true;
                    rotating = true;
                }
                // On move (2), an active rotation changes the target view's rotation by the angle
                // swept from the previous vector to the current one, taken mod 360. Example: from
                // (200,0) to (200,20) adds about 5.7 degrees. The previous vector then becomes the
                // current one for the next move.
                if (actionMasked == 2) {
                    rotateDetector.A00 = vectorX;
                    rotateDetector.A01 = vectorY;
                    if (rotating) {
                        _1DT.A03(focusX, focusY);
                        View target = _1DT.A0E;
                        _0S8.A01(target, "mView onRotate");
                        float rotation = target.getRotation();
                        float previousY = rotateDetector.A07;
                        float previousX = rotateDetector.A06;
                        float currentY = rotateDetector.A01;
                        float currentX = rotateDetector.A00;
                        float newRotation = (rotation
                                - (float) ((Math.atan2(previousY, previousX) - Math.atan2(currentY, currentX))
                                * 180.0 / 3.141592653589793))
                                % 360.0f;
                        _1DT.A0E.setRotation(newRotation);
                        _1DT.A06(false);
                    }
                    rotateDetector.A06 = rotateDetector.A00;
                    rotateDetector.A07 = rotateDetector.A01;
                }
            }
            GestureDetector gestureDetector = _1DT.A0B;
            _0S8.A01(gestureDetector, "scroll detector in dispatchTouchEventToDragAndDropGestureDetectors");
            gestureDetector.onTouchEvent(motionEvent);
        }
        _1DU touchTracker = _1DU.A03;
        // On every up event the event time and the current clock time are stored in _1DU.A03's two
        // atomic fields. This happens whether or not any handler above consumed the event.
        if (motionEvent.getAction() == 1) {
            long eventTime = motionEvent.getEventTime();
            touchTracker.A02.set(eventTime);
            touchTracker.A01.set(touchTracker.A00.now());
        }
        return handled;
    }

    @Override
    public final void onDestroy() {
        // Teardown runs only for an instance that got past the early-finish check in onCreate.
        // super.onDestroy runs in every case, after the teardown.
        if (this.created) {
            _0am delegate = this.activityDelegate;
            _0am.A04(delegate);
            _1TN liveView = _0kP.A01;
            if (liveView != null) {
                liveView.onDestroy();
            }
            // The registry's screen set is copied before iterating because _17m.A04 may change
            // A01. The whole pass holds the registry's lock.
            _17m dialogRegistry = _17m.instance;
            synchronized (dialogRegistry) {
                Set screens = dialogRegistry.A01;
                Iterator screenIterator = new ArrayList<>(screens).iterator();
                while (screenIterator.hasNext()) {
                    _17m.A04((_0j6) screenIterator.next(), dialogRegistry, true, false);
                }
            }
            // Each receiver is unregistered from the same splashThemeContext it was registered on
            // in onCreate. A06 is also set to null. The other fields keep their receiver objects.
            _1TO storageReceiver = delegate.A0D;
            if (storageReceiver != null) {
                ((MainActivity) delegate.A0p).splashThemeContext.unregisterReceiver(storageReceiver);
            }
            _0iC registrationReceiver = delegate.A0K;
            if (registrationReceiver != null) {
                ((MainActivity) delegate.A0p).splashThemeContext.unregisterReceiver(registrationReceiver);
            }
            BalanceSimulationNotificationBroadcastReceiver balanceSimulationNotificationBroadcastReceiver = delegate.A0J;
            if (balanceSimulationNotificationBroadcastReceiver != null) {
                ((MainActivity) delegate.A0p).splashThemeContext.unregisterReceiver(balanceSimulationNotificationBroadcastReceiver);
            }
            BroadcastReceiver broadcastReceiver = delegate.A06;
            if (broadcastReceiver != null) {
                ((MainActivity) delegate.A0p).splashThemeContext.unregisterReceiver(broadcastReceiver);
                delegate.A06 = null;
            }
            int unusedPhoneFlag = _0O1.A01;
            _0O1 phoneStateTracker = _0iE.A00;
            FBLiteMainActivity hostActivity = delegate.A0p;
            Context context = ((MainActivity) hostActivity).splashThemeContext;
            // Listening stops with 0 (LISTEN_NONE), but the _1TQ listener stays in A00, so the
            // next onCreate registers the same object again.
            synchronized (phoneStateTracker) {
                if (_0O1.A01 > 0 && phoneStateTracker.A00 != null) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        telephonyManager.listen(phoneStateTracker.A00, 0);
                    }
                }
            }
            int unusedWifiFlag = _0O3.A01;
            _0iO.A00.A00 = null;
            _0Gl appController = _0Gl.instance;
            // Only the last live activity unregisters the app-level receivers. Each unregister is
            // wrapped because unregisterReceiver throws IllegalArgumentException for a receiver
            // that is not registered. The fields keep their old objects, and the next 0→1 step in
            // onCreate creates new receivers anyway.
            if (appController.A0y.decrementAndGet() == 0L) {
                _0MN connectivityReceiver = appController.A0D;
                if (connectivityReceiver != null) {
                    try {
                        appController.A01.unregisterReceiver(connectivityReceiver);
                    } catch (IllegalArgumentException e) {
                        // receiver was not registered
                    }
                }
                _0d4 batteryReceiver = appController.A07;
                if (batteryReceiver != null) {
                    try {
                        appController.A01.unregisterReceiver(batteryReceiver);
                    } catch (IllegalArgumentException e) {
                        // receiver was not registered
                    }
                }
                BadgePresenceReceiver badgeReceiver = appController.A0E;
                if (badgeReceiver != null) {
                    try {
                        appController.A01.unregisterReceiver(badgeReceiver);
                    } catch (IllegalArgumentException e) {
                        // receiver was not registered
                    }
                }
                _0iH dozeReceiver = appController.A06;
                if (dozeReceiver != null) {
                    try {
                        appController.A01.unregisterReceiver(dozeReceiver);
                    } catch (IllegalArgumentException e) {
                        // receiver was not registered
                    }
                }
            }
            if (ExperimentConfig.getInstance().getBoolean(4611712673799733248L, false)) {
                appController.A0C = null;
            }
            _0ap controller = delegate.A0q;
            _0bt windowManager = appController.A0K;
            controller.A0I.A0D();
            controller.A0I = null;
            windowManager.A0J = null;
            // Every entry in every group of the cache gets A03 before the outer map is cleared.
            // _0bi.A01 is then called with -1 on A00.
            _0cR cache = ((_0cN) windowManager.A0G).A00;
            Map entries = cache.A01.A01;
            Iterator groupIterator = entries.values().iterator();
            while (groupIterator.hasNext()) {
                for (_0zA entry : (Collection<_0zA>) ((Map) groupIterator.next()).values()) {
                    entry.A03();
                }
            }
            entries.clear();
            _0bi.A01(cache.A00, -1);
            // The same A0K object is cast to WindowManager to release its overlay manager and null
            // it. The next activity then starts without the old one.
            _0i8 overlayManager = ((WindowManager) windowManager).A0G;
            if (overlayManager != null) {
                overlayManager.A02();
                ((WindowManager) windowManager).A0G = null;
            }
            _0Di.getInstance().A0E(hostActivity.getClass().getName());
            _0b5 session = appController.A13;
            if (session != null) {
                // ACTIVITY_BACKGROUNDED_ON_BACK goes to A02, the call onResume makes for all three
                // backgrounding events. ACTIVITY_DESTROYED goes to A03, the call onStop makes for
                // ACTIVITY_BACKGROUNDED.
                _0d5 lifecycle = session.A06;
                lifecycle.A02(_0d7.ACTIVITY_BACKGROUNDED_ON_BACK);
                lifecycle.A03(_0d7.ACTIVITY_DESTROYED);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        _0ju touchLogger = _0jr.A01.A00;
        if (touchLogger != null) {
            touchLogger.A02 = true;
        }
        _0am delegate = this.activityDelegate;
        _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_RESUME_START);
        _0De.A02(_0Dg.ON_RESUME);
        _0Gl appController = _0Gl.instance;
        _0b5 session = appController.A13;
        FBLiteMainActivity hostActivity = delegate.A0p;
        // The weak reference to the activity is refreshed as in onCreate, so A0Z follows whichever
        // instance resumed last.
        Reference reference = appController.A0Z;
        if (reference != null) {
            reference.clear();
        }
        appController.A0Z = new WeakReference<>(hostActivity);
        _0d5 lifecycle = session.A06;
        boolean resumedForIntent = delegate.A0e;
        lifecycle.A02(_0d7.ACTIVITY_BACKGROUNDED_ON_BACK);
        lifecycle.A02(_0d7.ACTIVITY_BACKGROUNDED);
        lifecycle.A02(_0d7.ACTIVITY_DESTROYED);
        _0d9 lifecycleState = lifecycle.A01;
        // A03 is a one-shot flag that is cleared here. Alv(_004.A0Y) is called only when the
        // resume did not come from a recognized new intent, which A0e tracks.
        if (lifecycleState.A03) {
            lifecycleState.A03 = false;
            if (!resumedForIntent) {
                lifecycleState.A01.Alv(_004.A0Y);
            }
        }
        // A pending callback receives null once through AXp and is then dropped, so the next
        // resume does not call it again.
        _1Tb pendingCallback = appController.A0I;
        if (pendingCallback != null) {
            pendingCallback.AXp(null);
            appController.A0I = null;
        }
        appController.A0i = true;
        _0GC.A01();
        _0ba eventHandler = ((_0P1) session).A0P;
        eventHandler.A0E = System.currentTimeMillis();
        // A0C is set by onStop after its A1B call. Here A1B sends the system locale string (such
        // as en_US), the _1Tc values (or empty strings when gate 4321 is off), byte 0, and whether
        // a flush ran. The flush through A0t runs only when A04 was pending and the resume was not
        // for an intent. Example: a launcher resume with A04 set flushes and passes true.
        if (_0Di.getInstance().A0C) {
            String first;
            String second;
            if (_0E3.A04(4321, false)) {
                first = _1Tc.A00();
                second = _1Tc.A01(_05g.A01());
            } else {
                second = "";
                first = "";
            }
            boolean forIntent = delegate.A0e;
            boolean pending = lifecycleState.A04;
            boolean flushed = false;
            if (pending) {
                lifecycleState.A04 = false;
                if (!forIntent) {
                    lifecycleState.A02.A0t();
                    flushed = true;
                }
            }
            session.A1B(Resources.getSystem().getConfiguration().locale.toString(), first, second, (byte) 0, flushed);
            _0Di.getInstance().A0C = false;
        }
        _0Di startupLogger = _0Di.getInstance();
        String className = hostActivity.getClass().getName();
        PageInfo stateLogger = session.A0W;
        String currentName = startupLogger.A06;
        // A06 holds the class name of the activity that resumed most recently and A05 the one
        // before it. onStop compares against A06.
        if (!className.equals(currentName)) {
            startupLogger.A05 = currentName;
            startupLogger.A06 = className;
        }
        _0Di.A03(startupLogger, stateLogger);
        _0ap controller = delegate.A0q;
        _0Dt.A02();
        session.A10(AndroidDeviceUtil.A08());
        _0kL booster = _0kL.instance;
        if (booster == null) {
            booster = new _0kL();
            _0kL.instance = booster;
        }
        // The main-thread boost uses 5000 ms, and A04 saves the current priority once. On Android
        // the main thread's id equals the process id, which is why myPid is used.
        // getThreadPriority throws IllegalArgumentException for an unknown thread, and that case
        // drops the runnable.
        booster.A01 = 5000;
        try {
            if (booster.A04 == null) {
                booster.A04 = android.os.Process.getThreadPriority(android.os.Process.myPid());
            }
            Handler handler = booster.A07;
            int duration = booster.A01;
            booster.A06 = new _0kM(handler, booster, -8, duration);
        } catch (IllegalArgumentException e) {
            _04k.A0A("ThreadBoosterLite", "Failed to initialize thread booster.", e);
            booster.A06 = null;
        }
        // When A1B is set, a second boost targets the session's event thread with priority A14 for
        // A13 ms. It needs a live looper for its Handler and saves that thread's priority in A03
        // for onPause to restore.
        if (_0am.A1B) {
            _0kL eventBooster = _0kL.instance;
            if (eventBooster == null) {
                eventBooster = new _0kL();
                _0kL.instance = eventBooster;
            }
            HandlerThread thread = eventHandler.A06.A01;
            int boostPriority = _0am.A14;
            int boostDuration = _0am.A13;
            if (thread.getLooper() != null) {
                try {
                    Looper looper = thread.getLooper();
                    eventBooster.A02 = new Handler(looper);
                    eventBooster.A00 = boostDuration;
                    eventBooster.A03 = android.os.Process.getThreadPriority(thread.getThreadId());
                    Handler handler = eventBooster.A02;
                    int duration = eventBooster.A00;
                    eventBooster.A05 = new _0kM(handler, eventBooster, boostPriority, duration);
                } catch (IllegalArgumentException e) {
                    _04k.A0A("ThreadBoosterLite", "Failed to initialize thread booster.", e);
                    eventBooster.A05 = null;
                }
            }
        }
        _0kL activeBooster = _0kL.instance;
        if (activeBooster == null) {
            activeBooster = new _0kL();
            _0kL.instance = activeBooster;
        }
        // Each prepared boost is posted with its own duration as the delay, A01 for the main
        // thread and A00 for the event thread. onPause removes whichever is still pending.
        Runnable runnable = activeBooster.A06;
        if (runnable != null) {
            activeBooster.A07.postDelayed(runnable, activeBooster.A01);
        }
        Handler handler = activeBooster.A02;
        if (handler != null) {
            Runnable runnable1 = activeBooster.A05;
            if (runnable1 != null) {
                handler.postDelayed(runnable1, activeBooster.A00);
            }
        }
        // This block runs only after onPause cleared A0f. Example: backgrounded at 10000 and
        // resumed at 25000 logs 15000 ms. A00 is then reset, and _1Td is queued with the same
        // fallback pattern as onCreate, using flag 0.
        if (!delegate.A0f) {
            session.A0j();
            _0FG appStateLogger = (_0FG) stateLogger;
            _0FN.A01("time_in_background", (int) (System.currentTimeMillis() - appStateLogger.A00));
            _0FG.A03("app_resumed");
            appStateLogger.A00 = 0L;
            _0Dt.A00.ACJ();
            _0Hd dispatcher = session.A0X.A0d;
            _1Td task = new _1Td(session);
            _42O wrapped = new _42O(task, 5);
            _0HX queue = dispatcher.A08;
            Integer priority = _004.A09;
            _42R request = new _42R(13, dispatcher, wrapped, priority);
            if (!queue.A03(request, (byte) 0)) {
                _0HX.A01(_0PZ.A02, queue, request, null, (byte) 0);
            }
        }
        delegate.A0f = true;
        _0am controllerDelegate = controller.A0S;
        Context context = _05g.A01();
        if (_0E3.A04(111, false) || _0E3.A04(3056, false)) {
            controller.A0J();
        }
        MainActivity mainActivity = (MainActivity) controller.A0P;
        if (mainActivity.activityHost.A01.getCurrentFocus() instanceof _0kO) {
            View currentFocus = (View) (_0kO) mainActivity.activityHost.A01.getCurrentFocus();
            _0GN.A07(currentFocus.getContext(), currentFocus);
        }
        // The photo view's orientation listener is re-enabled only when the view is visible and
        // A0R is set. onPause disabled it unconditionally.
        View photoViewContainer = controllerDelegate.A0L;
        if (photoViewContainer != null && photoViewContainer.getVisibility() == 0) {
            PhotoView photoView = controllerDelegate.A0L;
            if (photoView.A0R) {
                photoView.orientationListener.enable();
            } else {
                photoView.orientationListener.disable();
            }
        }
        _1TS fullScreenVideo = controller.A0K;
        if (fullScreenVideo != null && ((View) fullScreenVideo).getVisibility() == 0) {
            FBFullScreenVideoView videoView = (FBFullScreenVideoView) controller.A0K;
            _1He playerState = videoView.player.ANC();
            // The saved position and playing state are applied only when the player state's A0J is
            // set or _0Ld.A06() holds. A live video (isLive) skips the seek.
            if (playerState != null && playerState.A0J || _0Ld.A06()) {
                if (!videoView.isLive) {
                    videoView.player.seekTo(videoView.A04);
                }
                if (videoView.A09) {
                    videoView.player.start();
                }
            }
        } else {
            for (_1TY item : controllerDelegate.A0w) {
                boolean unusedVideoFlag = _18z.A0P;
                _18z player = item.A01;
                player.getVideoId();
                // Videos flagged in onPause resume. The others whose player view is visible get a
                // transparent background (0).
                if (item.A00) {
                    player.A1C(((FbVideoView) player).pendingSeekPos, false, true);
                } else if (((FbVideoView) player).player.getView().getVisibility() == 0 && !item.A00) {
                    player.setBackgroundColor(0);
                }
                _18z.A0F(player, false);
            }
        }
        if (controllerDelegate.A0x != null) {
            _1TX recorder = controllerDelegate.A0x;
            recorder.A04 = false;
            _1TX.A01(recorder, _004.A00);
        }
        // The live view resumes only when its container A0M is visible. onPause paused it whatever
        // its visibility.
        _1TN liveView = _0kP.A01;
        View liveContainer = controller.A0M;
        if (liveContainer != null && liveContainer.getVisibility() == 0 && liveView != null) {
            liveView.onResume();
        }
        _0Gv audioPlayer = appController.A0p;
        MediaPlayer mediaPlayer = audioPlayer.A0A;
        // A MediaPlayer that exists and is not flagged by A0C is moved back to the saved position
        // A02 before _0Gv.A01 is called.
        if (mediaPlayer != null && !audioPlayer.A0C) {
            mediaPlayer.seekTo(audioPlayer.A02);
            _0Gv.A01(mediaPlayer, audioPlayer);
        }
        // A visible inline or floating text box gets focus back and goes through _0GN.A07,
        // mirroring the _0GN.A06 call in onPause.
        View inlineBox = controllerDelegate.A0Q;
        if (inlineBox != null && inlineBox.getVisibility() == 0) {
            controllerDelegate.A0Q.requestFocus();
            _0GN.A07(context, controllerDelegate.A0Q);
        }
        View floatingBox = controllerDelegate.A0P;
        if (floatingBox != null && floatingBox.getVisibility() == 0) {
            controllerDelegate.A0P.requestFocus();
            _0GN.A07(context, controllerDelegate.A0P);
        }
        _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_RESUME_END);
        if (_0Ld.A06() && _0E3.A04(2321, false)) {
            _0Ld.A00.onAppStateChanged(false);
        }
        _0j6 screen = _0am.A00();
        if (screen != null) {
            screen.A06();
        }
        // The widget heartbeat is logged at most once per calendar day while _0kQ.A03 holds. The
        // stored time defaults to 0, which is never today, so the first check logs. Example:
        // stored yesterday at 23:00 and resumed today at 08:00 logs and stores the new time.
        if (_0kQ.A03(_05g.A01()) && !DateUtils.isToday(_0Dm.A05("fblite_small_widget_heartbeat_time", 0L))) {
            _0On heartbeat = new _0Oo("widget_heartbeat");
            _0Oq generalContext = _1GB.A01();
            heartbeat.A05.A05("general_context", generalContext);
            _0Iu importance = _0Iu.MUST_HAVE;
            _0P3.A03.A02(heartbeat, importance);
            _0Dm.A0P("fblite_small_widget_heartbeat_time", System.currentTimeMillis());
        }
        if (ExperimentConfig.getInstance().getBoolean(4611702714575880192L, false)) {
            Context appContext = _05g.A01();
            // On recent Android versions, starting a service from a state the platform does not
            // allow throws IllegalStateException, which is only logged here. A SecurityException
            // is reported through _0EC.A03 with code 981.
            try {
                Intent intent = new Intent(appContext, AppRestartService.class);
                _1DA.A00.A03().A02(appContext, intent);
            } catch (IllegalStateException e) {
                _04k.A0C("MainActivityDelegate", "initAppRestartService get IllegalStateException - %s", e);
            } catch (SecurityException e) {
                _0EC.A03.AoO(null, e, (short) 981);
            }
        }
        // A0i is the value saved in onCreate. When it differs from the current
        // AndroidDeviceUtil.A0M(), A05 runs if A0i was true and A06 otherwise. Example: A0i false
        // at create and A0M true now calls A06. A0I is then registered again.
        if (delegate.A0I != null) {
            boolean previousState = delegate.A0i;
            _0Dt.A02();
            if (previousState != AndroidDeviceUtil.A0M()) {
                if (delegate.A0i) {
                    _0am.A05(delegate);
                } else {
                    _0am.A06(delegate);
                }
            }
            _0MN.A01(delegate.A0I);
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) _05g.A01().getSystemService("accessibility");
        if (accessibilityManager != null) {
            accessibilityManager.addAccessibilityStateChangeListener(_0kY.A00);
            // Message 422 is sent only when touch exploration is on, with byte 1. Turning it off
            // sends nothing from here.
            int touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled() ? 1 : 0;
            if (touchExplorationEnabled != 0) {
                _0Dt.A08();
                _0R5 sender = _0Dt.A07().A0C;
                if (sender != null) {
                    _0LX message = new _0LX(422);
                    message.AlS((byte) touchExplorationEnabled);
                    sender.AC7(message, null);
                }
            }
        }
    }

    /**
     * onStart mirrors onStop. It sets up the decor view with the current screen and registers a
     * MediaStore images observer (with descendants) whose registration A0d records. It also sets
     * _0j2 and turns _0j3 on, adds listener A03 back, and shows the current screen's dialog again
     * unless the activity is finishing.
     */
    @Override
    public final void onStart() {
        super.onStart();
        _0am delegate = this.activityDelegate;
        _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_START_START);
        _0De.A02(_0Dg.ON_START);
        Context context = _05g.A01();
        _0P1 session = _0Gl.instance.A13;
        FBLiteMainActivity hostActivity = delegate.A0p;
        Activity activity = (Activity) hostActivity;
        _0iy.A00(activity.getWindow().getDecorView(), session != null ? session.A0h.A0s.A06() : null);
        _0Di startupLogger = _0Di.getInstance();
        String className = hostActivity.getClass().getName();
        startupLogger.A06(session, session != null ? session.A0W : null, className);
        _0iz observer = _0iz.A00(context);
        String unusedTag = _0GN.A00;
        observer.A00.getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        delegate.A0d = true;
        _0j1 lifecycleOwner = _0j1.A00;
        _00V.A07(lifecycleOwner, 0);
        _0j2.A00 = lifecycleOwner;
        _0j3.A02(true);
        _0hH observerHolder = delegate.A0E;
        if (observerHolder != null) {
            _0cI listener = observerHolder.A03;
            if (listener != null) {
                observerHolder.A01.A0s.A08(listener);
            }
        }
        _0Di.getInstance().A08(null, _0FZ.MAIN_ACTIVITY_DELEGATE_ON_START_END);
        _0j6 screen = _0am.A00();
        if (screen != null && !activity.isFinishing()) {
            _1Dz dialogHolder = _17m.instance.A07(screen.A0B);
            if (dialogHolder != null) {
                Dialog dialog = dialogHolder.A02;
                if (dialog != null) {
                    dialog.show();
                }
            }
            if (ExperimentConfig.getInstance().getBoolean(4611699870770724864L, false)) {
                _1F6.A00().A03();
            }
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown from a method
     * without a throws clause for it. At the call site T is inferred as RuntimeException. The
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
