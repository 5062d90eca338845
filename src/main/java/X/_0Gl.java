package X;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brileza.common.xmob.ui.WindowManager;
import com.facebook.lite.MainActivity;
import com.facebook.lite.common.AndroidDeviceUtil;
import com.facebook.lite.components.ComponentsRendererManager;
import com.facebook.lite.notification.BadgePresenceReceiver;

import java.lang.ref.Reference;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app controller: one per process (instance). It owns the client session (A13; A14 is the
 * one made or preloaded for it), the window manager (A0K), the receivers shared by all main
 * activities (counted in A0y) and the activity now in front (A0Z, held weakly).
 */
public final class _0Gl {
    public static final _0Gl instance = new _0Gl();

    /** Message types for launch intents, typed text and activity results. */
    public static final int MSG_LAUNCH_INTENT = 301;
    public static final int MSG_TEXT = 302;
    public static final int MSG_ACTIVITY_RESULT = 303;

    public final Context A01 = _05g.A01();
    public volatile _0b5 A13;
    public volatile _0b5 A14;
    public volatile Reference A0Z;
    public volatile boolean A0j;
    public volatile boolean A0d;
    public volatile boolean A0i;
    public final Object A0s = new Object();
    public volatile Uri A03;
    public _0f2 A0G;
    public _0f7 A0F;
    public _0fI A09;
    public _0ac A0A;
    public final AtomicLong A0y = new AtomicLong();
    public _0MN A0D;
    public _0d4 A07;
    public BadgePresenceReceiver A0E;
    public _0iH A06;
    /** A pending request held for the activity; dropped with it when asked. */
    public volatile Object A0C;
    public volatile WindowManager A0K;
    public volatile _1Tb A0I;
    public final _0Gv A0p = new _0Gv();
    public volatile List A0c;

    private _0Gl() {
    }

    /**
     * Makes a new session and, for the foreground, takes its window manager as the app's and
     * sets the window the activities show (LoggingController.current()).
     */
    public static _0b5 A03(_0Gl controller, boolean foreground) {
        _0b5 session = new _0b5(controller.A01);
        if (foreground || controller.A0K == null) {
            controller.A0K = session.A0h;
            AppState.instance.windowManager = session.A0h;
            LoggingController.current();
        }
        internal.AppState.instance.session = new internal.Session(session);
        return session;
    }

    /** The activity now in front, or null. */
    public Activity A0d() {
        Reference reference = A0Z;
        Object activity = reference != null ? reference.get() : null;
        return activity instanceof Activity ? (Activity) activity : null;
    }

    /** The renderer of the activity now in front, or null. */
    public ComponentsRendererManager A0f() {
        Activity activity = A0d();
        if (activity instanceof MainActivity) {
            _0am delegate = ((MainActivity) activity).activityDelegate;
            if (delegate != null) {
                return delegate.A0q.A0I;
            }
        }
        return null;
    }

    /**
     * An activity result goes to the screen on top, and through the session to the server that
     * draws it: the screen's id, the request and result codes and the data intent as a URI.
     */
    public void A0t(int requestCode, int resultCode, Intent data) {
        _0j6 screen = _0am.A00();
        if (screen != null) {
            screen.A18(requestCode);
            _0LX message = new _0LX(MSG_ACTIVITY_RESULT);
            message.AlY(screen.A0B);
            message.AlY(requestCode);
            message.AlY(resultCode);
            writeString(message, data == null ? null : data.toUri(0));
            _0Dt.A07().A0C.AC7(message, null);
        }
    }

    /**
     * Hands a launch intent of a known kind to the server; true when it was sent. A notification
     * raises _0fN.A01, since a notification start reports itself.
     */
    public boolean A1K(Context context, _0ac launchIntent, boolean fromBackground) {
        if (launchIntent.A00 == null || launchIntent.A01 == _0ad.UNKNOWN_INTENT || A13 == null) {
            return false;
        }
        if (launchIntent.A01 == _0ad.PUSH_NOTIFICATION) {
            _0fN.A01.set(true);
        }
        Intent intent = launchIntent.A00;
        _0LX message = new _0LX(MSG_LAUNCH_INTENT);
        message.AlS((byte) launchIntent.A01.ordinal());
        writeString(message, intent.getAction());
        writeString(message, intent.getDataString());
        writeString(message, launchIntent.A03);
        if (launchIntent.A01 == _0ad.SHARE) {
            // What is shared: the text, then the streams (one for SEND, a list for SEND_MULTIPLE).
            CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            writeString(message, text == null ? null : text.toString());
            Object stream = intent.getExtras() == null ? null : intent.getExtras().get(Intent.EXTRA_STREAM);
            List<?> streams = stream instanceof List ? (List<?>) stream : stream == null ? List.of() : List.of(stream);
            message.AlY(streams.size());
            for (Object uri : streams) {
                writeString(message, String.valueOf(uri));
            }
        }
        _0Dt.A07().A0C.AC7(message, null);
        return true;
    }

    /** Text typed in the inline text box, with the mentions it holds (A0c). */
    public void A1F(String text) {
        _0LX message = new _0LX(MSG_TEXT);
        writeString(message, text);
        List mentions = A0c == null ? List.of() : A0c;
        message.AlY(mentions.size());
        for (Object mention : mentions) {
            writeString(message, String.valueOf(mention));
        }
        _0Dt.A07().A0C.AC7(message, null);
    }

    private static void writeString(_0LX message, String value) {
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        message.AlY(bytes.length);
        for (byte b : bytes) {
            message.AlS(b);
        }
    }

    /** Logs how the app was launched. */
    public static void A0T(_0ac launchIntent, _0P1 session, boolean handled) {
        _0On event = new _0Oo("app_launch_intent");
        event.A05.A05("intent_type", launchIntent.A01.name())
                .A05("source", launchIntent.A03)
                .A05("handled", handled)
                .A05("has_session", session != null);
        _0P3.A03.A02(event, _0Iu.NICE_TO_HAVE);
    }

    /** After the receivers are up, the session hears the current network type once. */
    public static void A0J(_0Gl controller) {
        _0P1 session = controller.A13;
        if (session != null) {
            session.A10(AndroidDeviceUtil.A08());
        }
    }
}
