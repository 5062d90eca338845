package X;

import android.content.Context;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * A client session: the app's side of its conversation with the server. The server draws the
 * screens; the session tells it what happens on the device (visibility, locale, referrer,
 * network) through messages on the connection, and keeps the screens in its window manager
 * (A0h). A08 keeps the session in the background state after a trampoline restart; A0B asks for
 * a background suspend (A1L) when the activity pauses.
 */
public class _0P1 {
    /** Sessions made in this process. */
    public static int A0q;

    public static final int MSG_VISIBLE = 201;
    public static final int MSG_SESSION_REPORT = 202;
    public static final int MSG_REFERRER = 203;
    public static final int MSG_NETWORK_TYPE = 204;
    public static final int MSG_SUSPEND = 205;
    public static final int MSG_ZERO_BALANCE = 206;
    public static final int MSG_FLUSH = 207;
    public static final int MSG_ACTIVE = 208;

    public final Context A00;
    public final _0ba A0P = new _0ba();
    public final WindowManager A0h = new WindowManager();
    public final _0FG A0W = new _0FG();
    public final _0d5 A06;
    public final _0EB A0f = new _0EB();
    public final _0eZ A04 = new _0eZ();
    public final SessionNetwork A0X = new SessionNetwork();
    public final SessionConfig A0V = new SessionConfig();
    public volatile boolean A08;
    public volatile boolean A0B;
    /** Set once the session has started on its event thread. */
    public volatile boolean A0A;
    public volatile long A0C;
    public volatile int A0D = -1;

    public _0P1(Context context) {
        this.A00 = context;
        this.A06 = new _0d5(this);
        synchronized (_0P1.class) {
            A0q++;
        }
    }

    private static void send(_0LX message) {
        _0Dt.A07().A0C.AC7(message, null);
    }

    private static void writeString(_0LX message, String value) {
        byte[] bytes = (value == null ? "" : value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        message.AlY(bytes.length);
        for (byte b : bytes) {
            message.AlS(b);
        }
    }

    /** Tells the server the app shows again, and why. */
    public void Alv(Integer reason) {
        _0LX message = new _0LX(MSG_VISIBLE);
        message.AlY(reason);
        send(message);
    }

    /** Whether the session keeps its connection while the app is in the background. */
    public boolean A1G() {
        return A0A && internal.LitePrefs.prefs().getBoolean("keep_session_in_background", false);
    }

    /** Suspends the session for the background. */
    public void A1L() {
        send(new _0LX(MSG_SUSPEND));
    }

    /** Asks the server to check for a zero balance. */
    public void A1O(_0an trigger) {
        _0LX message = new _0LX(MSG_ZERO_BALANCE);
        message.AlS((byte) trigger.ordinal());
        send(message);
        A04.A01(trigger.name());
    }

    /** The same as A1R. */
    public void applyReferrer(String referrer, boolean once) {
        A1R(referrer, once);
    }

    /** Sends the install referrer; once marks it as the first-launch referrer. */
    public void A1R(String referrer, boolean once) {
        _0LX message = new _0LX(MSG_REFERRER);
        writeString(message, referrer);
        message.AlS((byte) (once ? 1 : 0));
        send(message);
    }

    /** Reports the session: locale, two extra strings, 0 for foreground or 1 for background. */
    public void A1B(String locale, String first, String second, byte state, boolean flushed) {
        _0LX message = new _0LX(MSG_SESSION_REPORT);
        writeString(message, locale);
        writeString(message, first);
        writeString(message, second);
        message.AlS(state);
        message.AlS((byte) (flushed ? 1 : 0));
        send(message);
    }

    /** Marks the session active now. */
    public void A0j() {
        A0C = System.currentTimeMillis();
        _0LX message = new _0LX(MSG_ACTIVE);
        message.AlY((int) (A0C / 1000L));
        send(message);
    }

    /** Sends the network type when it changed. */
    public void A10(int networkType) {
        if (networkType != A0D) {
            A0D = networkType;
            _0LX message = new _0LX(MSG_NETWORK_TYPE);
            message.AlY(networkType);
            send(message);
        }
    }

    /** Flushes what the session kept while the app was away. */
    public void A0t() {
        send(new _0LX(MSG_FLUSH));
    }
}
