/*
 * Exercises web calls end to end under Robolectric. A parcelled incoming-call context starts
 * RTCService with the incoming-call action. The service posts a ringing foreground notification
 * whose actions lead to RTCIncomingCallActivity or back to the service. Answering fills
 * WebCallSession and opens RTCActivity, whose page reports start, end and close through a
 * JavaScript interface. Call state sits in static fields, so tearDown clears them after each test.
 * Time moves only by idling the main looper, sometimes for exact durations, to reach delayed steps
 * such as the five-second end.
 */
package com.facebook.lite.webviewrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import X.CallConstants;
import X.CallSession;
import X.RtcActivityDelegate;
import X.WebCallSession;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.webkit.WebMessage;
import android.widget.TextView;

import com.facebook.lite.FreshProcess;
import com.facebook.lite.R;
import com.facebook.lite.rtc.RTCActivity;
import com.facebook.redex.PCreatorCreatorShape0S0000000_I0;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** Web calls: the incoming call's notification and screen, answering, the call page's reports. */
@RunWith(RobolectricTestRunner.class)
public class WebCallsTest {

    /**
     * Ends the shared session first, then drops the static instances, so the next test starts with
     * no service, screen or call window.
     */
    @After
    public void tearDown() {
        WebCallSession.end();
        RtcActivityDelegate.currentInstance = new WeakReference<>(null);
        RTCService.currentInstance = null;
        RTCIncomingCallActivity.isInForeground = false;
        FreshProcess.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The contexts as the push that announces a call parcels them. */
    static P2PIncomingCallContext p2p(long callId, boolean video, String peerId) {
        // Fields are written in the order the creator reads them: call id, then the video flag as
        // 1 or 0, then peer id. Timestamp 1000, mediaFlags 3 and protocolVersion 2 follow, as the
        // round-trip test reads them back.
        Parcel p = Parcel.obtain();
        p.writeLong(callId);
        p.writeInt(video ? 1 : 0);
        p.writeString(peerId);
        p.writeLong(1000L);
        p.writeInt(3);
        p.writeInt(2);
        // Rewinds the parcel so the creator reads from the first field.
        p.setDataPosition(0);
        return (P2PIncomingCallContext) P2PIncomingCallContext.CREATOR.createFromParcel(p);
    }

    static RoomMetaData room(String name, String callerName) {
        Parcel p = Parcel.obtain();
        // Room fields in parcel order. The second and fourth come back as roomName and callerName,
        // and the fifth, null, as callerAvatarUrl null.
        for (String value : new String[] {"r1", name, "tok", callerName, null}) {
            p.writeString(value);
        }
        p.setDataPosition(0);
        return RoomMetaData.CREATOR.createFromParcel(p);
    }

    /**
     * The creator turns state and type strings into kinds. Strings outside its accepted set, such
     * as RINGING or VIDEO, make it throw IllegalArgumentException with that string as message.
     */
    static MWIncomingCallContext mw(String state, String name, RoomMetaData room, String type) {
        Parcel p = Parcel.obtain();
        p.writeString(state);
        p.writeString(name);
        // Caller user id, avatar URL, contact type 1, video 0 (read back as false) and call id 9.
        p.writeString("100");
        p.writeString("http://127.0.0.1/a.png");
        p.writeInt(1);
        p.writeInt(0);
        p.writeLong(9L);
        // A null room writes a null parcelable, which reads back as roomMetaData null.
        p.writeParcelable(room, 0);
        // Timestamp 2000 and protocolVersion 4 come after the room.
        p.writeLong(2000L);
        p.writeInt(4);
        p.writeString(type);
        p.setDataPosition(0);
        return (MWIncomingCallContext) MWIncomingCallContext.CREATOR.createFromParcel(p);
    }

    /**
     * Creates RTCService, then delivers one start command with id 1, carrying the incoming-call
     * action and the context as extra.
     */
    private static ServiceController<RTCService> ring(IncomingCallContext call) {
        Intent intent = new Intent(app(), RTCService.class).setAction("intent_action_incoming_call")
                .putExtra("incoming_call_context", call);
        return Robolectric.buildService(RTCService.class, intent).create().startCommand(0, 1);
    }

    /** The incoming-call screen as the notification's full-screen intent opens it on a locked phone. */
    private static RTCIncomingCallActivity screen(RTCService service) {
        // Locks the keyguard before launch, so the screen starts on a locked phone.
        shadowOf(app().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Opens the full-screen intent of the service's latest foreground notification.
        Intent open = saved(shadowOf(service).getLastForegroundNotification().fullScreenIntent);
        return Robolectric.buildActivity(RTCIncomingCallActivity.class, open).setup().get();
    }

    private static Intent saved(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    private static String text(Notification n, String key) {
        return n.extras.getCharSequence(key).toString();
    }

    private static String text(RTCIncomingCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Runs whatever is queued on the main looper now, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void p2pCallRingsInTheForegroundAndItsNotificationOpensTheIncomingCallScreen() {
        // Video P2P call with call id 5 and peer 77. The service registers itself as current and
        // posts foreground notification 552. With no caller name, the title is Unknown caller and
        // the video icon is used.
        P2PIncomingCallContext call = p2p(5L, true, "77");
        RTCService service = ring(call).get();
        assertSame(service, RTCService.currentInstance);
        assertEquals(552, shadowOf(service).getLastForegroundNotificationId());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("Unknown caller", text(n, Notification.EXTRA_TITLE));
        assertEquals("Facebook Lite video chat", text(n, Notification.EXTRA_TEXT));
        assertEquals(R.drawable.voip_video_titlebar_button_white_icon, n.getSmallIcon().getResId());
        // Masks the flags so only the insistent and ongoing bits are compared, whatever other bits
        // are set.
        assertEquals(Notification.FLAG_INSISTENT | Notification.FLAG_ONGOING_EVENT,
                n.flags & (Notification.FLAG_INSISTENT | Notification.FLAG_ONGOING_EVENT));

        // Action 0 declines through a service intent back to RTCService. Action 1 answers by
        // opening the screen with auto_accept true.
        assertEquals("Decline", n.actions[0].title.toString());
        Intent decline = saved(n.actions[0].actionIntent);
        assertTrue(shadowOf(n.actions[0].actionIntent).isServiceIntent());
        assertEquals(RTCService.class.getName(), decline.getComponent().getClassName());
        assertEquals("incoming_call_decline_call", decline.getAction());
        assertEquals("Answer", n.actions[1].title.toString());
        Intent answer = saved(n.actions[1].actionIntent);
        assertEquals(RTCIncomingCallActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("incoming_call_answer_call", answer.getAction());
        assertTrue(answer.getBooleanExtra("auto_accept", false));
        // The full-screen intent opens the screen with auto_accept false and carries the same
        // context object.
        Intent open = saved(n.fullScreenIntent);
        assertEquals("incoming_call_open", open.getAction());
        assertFalse(open.getBooleanExtra("auto_accept", true));
        assertSame(call, open.getParcelableExtra("incoming_call_context"));

        // The screen shows the same text as the notification and marks itself as in the
        // foreground.
        RTCIncomingCallActivity screen = screen(service);
        assertEquals("Unknown caller", text(screen, R.id.profile_name_title));
        assertEquals("Facebook Lite video chat", text(screen, R.id.profile_name_subtitle));
        assertEquals("Answer", text(screen, R.id.answer_text_id));
        assertEquals("Decline", text(screen, R.id.decline_text_id));
        assertTrue(RTCIncomingCallActivity.isInForeground);
    }

    @Test
    public void incomingCallScreenShowsOverTheLockScreenBeforeApi27() {
        // SDK_INT is static and global, so it is saved and restored in finally. At 26, the screen
        // must set FLAG_SHOW_WHEN_LOCKED on its window.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            RTCIncomingCallActivity screen = screen(ring(p2p(5L, false, "77")).get());
            int flags = screen.getWindow().getAttributes().flags;
            assertEquals(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void multiwayCallsShowTheRoomAndWhoJoinedOrTheCaller() {
        // Room call: the title is the room name, and the text names who joined, taken from the
        // room metadata. The answer label is Join Room, and the non-video icon is used.
        MWIncomingCallContext call = mw("RING", "Cy", room("Book club", "Bo"), "ROOM");
        RTCService service = ring(call).get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("Book club", text(n, Notification.EXTRA_TITLE));
        assertEquals("Bo joined Book club", text(n, Notification.EXTRA_TEXT));
        assertEquals("Join Room", n.actions[1].title.toString());
        assertEquals(R.drawable.voip_titlebar_button_white_icon, n.getSmallIcon().getResId());

        // The screen's subtitle is worded differently from the notification. The answer image is
        // sized to rooms_answer_icon_size.
        RTCIncomingCallActivity screen = screen(service);
        assertEquals("Book club", text(screen, R.id.profile_name_title));
        assertEquals("Bo joined the room", text(screen, R.id.profile_name_subtitle));
        assertEquals("Join Room", text(screen, R.id.answer_text_id));
        int size = (int) screen.getResources().getDimension(R.dimen.rooms_answer_icon_size);
        assertEquals(size, screen.findViewById(R.id.answer_button_image).getLayoutParams().width);

        // A second ring for a ONE_ON_ONE call with no room, sent to the running service, replaces
        // the notification and takes the caller name Cy as title.
        service.onStartCommand(new Intent(app(), RTCService.class).setAction("intent_action_incoming_call")
                .putExtra("incoming_call_context", mw("RING", "Cy", null, "ONE_ON_ONE")), 0, 2);
        assertEquals("Cy", text(shadowOf(service).getLastForegroundNotification(), Notification.EXTRA_TITLE));
        // The open screen, handed the new call, shows that call.
        screen.onNewIntent(saved(shadowOf(service).getLastForegroundNotification().fullScreenIntent));
        assertEquals("Cy", text(screen, R.id.profile_name_title));
    }

    @Test
    public void answeredCallShowsThePageGoesOngoingWhenThePageStartsItAndEndsFromTheNotification() {
        ShadowSettings.setCanDrawOverlays(true);
        P2PIncomingCallContext call = p2p(5L, false, "77");
        ServiceController<RTCService> controller = ring(call);
        RTCService service = controller.get();
        RTCIncomingCallActivity screen = screen(service);
        // Answering finishes the screen, stores the context in WebCallSession and starts
        // RTCActivity.
        screen.findViewById(R.id.answer_button).performClick();
        assertTrue(screen.isFinishing());
        assertSame(call, WebCallSession.callContext);
        Intent window = shadowOf(app()).getNextStartedActivity();
        assertEquals(RTCActivity.class.getName(), window.getComponent().getClassName());

        // Building the call window and idling attaches the session's web view, loads the default
        // page and adds both JavaScript interfaces.
        RTCActivity callWindow = Robolectric.buildActivity(RTCActivity.class, window).setup().get();
        idle();
        RTCWebView page = WebCallSession.webView;
        assertNotNull(page.getParent());
        assertEquals(WebCallSession.DEFAULT_CALL_PAGE_URL, shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getJavascriptInterface("P2PWebViewRTC"));
        RTCWebView$RTCJavaScriptInterface js =
                (RTCWebView$RTCJavaScriptInterface) shadowOf(page).getJavascriptInterface("NativeFBLite");

        // Exactly one service binding exists by now. Started services are cleared, so the next one
        // read is the one the page's report starts.
        assertEquals(1, shadowOf(app()).getBoundServiceConnections().size());
        shadowOf(app()).clearStartedServices();
        // The page's start report makes CallSession.current a KIND_2 call with id 5 and starts
        // RTCService with the in-call action. peer_name becomes the ongoing notification's title.
        js.onStartRtcCallSecure("{\"peer_name\":\"Ann\"}");
        idle();
        assertEquals(CallConstants.KIND_2, CallSession.current.callType);
        assertEquals(Long.valueOf(5L), CallSession.current.callId);
        Intent inCall = shadowOf(app()).getNextStartedService();
        assertEquals("intent_action_in_call", inCall.getAction());
        // Delivering that intent switches the foreground notification to id 551, with an End Call
        // action.
        controller.withIntent(inCall).startCommand(0, 2);
        assertEquals(551, shadowOf(service).getLastForegroundNotificationId());
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertEquals("Ann", text(ongoing, Notification.EXTRA_TITLE));
        assertEquals("Return to call", text(ongoing, Notification.EXTRA_TEXT));
        assertEquals("End Call", ongoing.actions[0].title.toString());
        // Six seconds pass with no end request, and the service keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(shadowOf(service).isStoppedBySelf());

        // End Call from the notification, then the page's end report, launches the app's own
        // package once. A repeated end report launches nothing, and the service still runs.
        controller.withIntent(saved(ongoing.actions[0].actionIntent)).startCommand(0, 3);
        js.onEndRtcCallSecure("{}");
        idle();
        Intent launch = shadowOf(app()).getNextStartedActivity();
        assertEquals(app().getPackageName(), launch.getComponent().getPackageName());
        js.onEndRtcCallSecure("{}");
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Only the close report stops the service, clears the session's page and call, and
        // finishes the call window.
        js.onCloseRtcCallWindow("{}");
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(WebCallSession.webView);
        assertNull(CallSession.current);
        assertTrue(callWindow.isFinishing());
    }

    @Test
    public void answeredCallThatThePageDoesNotStartEndsAfterFiveSeconds() {
        // Answered, but no call window is built and the page never starts the call. At 4999 ms the
        // service still runs. One more millisecond stops it, removes it from the foreground and
        // clears the session.
        RTCService service = ring(p2p(6L, false, "77")).get();
        screen(service).findViewById(R.id.answer_button).performClick();
        assertNotNull(WebCallSession.webView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(WebCallSession.webView);
        assertNull(WebCallSession.callContext);
    }

    @Test
    public void declineOnTheScreenStopsTheRingingServiceAndTellsTheScreen() {
        // Decline on the screen finishes it and sends the stopped action to the service.
        // Delivering that intent stops the service, which then sends the same action to the
        // screen.
        ServiceController<RTCService> controller = ring(p2p(7L, false, "77"));
        RTCIncomingCallActivity screen = screen(controller.get());
        screen.findViewById(R.id.decline_button).performClick();
        assertTrue(screen.isFinishing());
        Intent stopped = shadowOf(app()).getNextStartedService();
        assertEquals("intent_action_incoming_call_stopped", stopped.getAction());
        controller.withIntent(stopped).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        Intent told = shadowOf(app()).getNextStartedActivity();
        assertEquals(RTCIncomingCallActivity.class.getName(), told.getComponent().getClassName());
        assertEquals("intent_action_incoming_call_stopped", told.getAction());
    }

    @Test
    public void declineAndAnswerOnTheRingingNotificationDoWhatTheScreenButtonsDo() {
        ServiceController<RTCService> controller = ring(p2p(7L, false, "77"));
        screen(controller.get());
        Notification ringing = shadowOf(controller.get()).getLastForegroundNotification();
        // The notification's decline action, delivered to the service, has the same effect as the
        // screen's button.
        controller.withIntent(saved(ringing.actions[0].actionIntent)).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals("intent_action_incoming_call_stopped", shadowOf(app()).getNextStartedActivity().getAction());

        // A new ring's answer intent carries auto_accept. The screen it opens finishes during
        // setup and answers the call just as the button does.
        P2PIncomingCallContext call = p2p(8L, false, "77");
        ringing = shadowOf(ring(call).get()).getLastForegroundNotification();
        Intent answer = saved(ringing.actions[1].actionIntent);
        assertTrue(Robolectric.buildActivity(RTCIncomingCallActivity.class, answer).setup().get().isFinishing());
        assertSame(call, WebCallSession.callContext);
        assertNotNull(WebCallSession.webView);
        Intent window = shadowOf(app()).getNextStartedActivity();
        assertEquals(RTCActivity.class.getName(), window.getComponent().getClassName());
    }

    @Test
    public void endCallThatThePageDoesNotAnswerEndsTheCallAfterFiveSeconds() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<RTCService> controller = ring(p2p(5L, false, "77"));
        RTCService service = controller.get();
        screen(service).findViewById(R.id.answer_button).performClick();
        RTCActivity callWindow = Robolectric.buildActivity(RTCActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        idle();
        shadowOf(app()).clearStartedServices();
        ((RTCWebView$RTCJavaScriptInterface) shadowOf(WebCallSession.webView)
                .getJavascriptInterface("NativeFBLite")).onStartRtcCallSecure("{}");
        idle();
        // Delivers the in-call intent the page's start report produced, reaching ongoing
        // notification 551 as in the answered-call test.
        controller.withIntent(shadowOf(app()).getNextStartedService()).startCommand(0, 2);
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertEquals(551, shadowOf(service).getLastForegroundNotificationId());

        // End Call with no end report from the page. At 4999 ms the service still runs. At 5000 ms
        // it stops, notification 551 is gone, the call window finishes and the page is dropped.
        controller.withIntent(saved(ongoing.actions[0].actionIntent)).startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(app().getSystemService(NotificationManager.class)).getNotification(551));
        assertTrue(callWindow.isFinishing());
        assertNull(WebCallSession.webView);
    }

    /** A call page that keeps the messages posted to it. */
    static final class PageView extends RTCWebView {
        /**
         * Collects each posted message's data string in order, instead of sending it to a page.
         */
        final List<String> messages = new ArrayList<>();

        PageView() {
            // Built in code with null attributes and the application as context.
            super(RuntimeEnvironment.getApplication(), (AttributeSet) null);
        }

        @Override
        public void postWebMessage(WebMessage message, Uri targetOrigin) {
            messages.add(message.getData());
        }
    }

    @Test
    public void pageReportsNeedAListenerAndTheP2PPageGetsItsCallOnlyForADecimalNonce() throws Exception {
        // With no running service, the page's start, end and close reports set no call and start
        // no service. The clipboard copy still takes effect.
        PageView page = new PageView();
        WebCallSession.webView = page;
        WebCallSession.callContext = p2p(5L, true, "77");
        RTCWebView$RTCJavaScriptInterface js = new RTCWebView$RTCJavaScriptInterface(page);
        js.onStartRtcCallSecure("{}");
        js.onEndRtcCallSecure("{}");
        js.onCloseRtcCallWindow("{}");
        js.onCopyToClipboard("Call link", "http://127.0.0.1/call");
        idle();
        assertNull(CallSession.current);
        assertNull(shadowOf(app()).getNextStartedService());
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        assertEquals("http://127.0.0.1/call", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // null, a non-number, and 3000000000 (beyond the int range) post nothing. Then 42 posts
        // the P2P context.
        P2PJavaScriptInterface p2p = new P2PJavaScriptInterface();
        p2p.notifyOnReadyToAcceptMessages("page", null);
        p2p.notifyOnReadyToAcceptMessages("page", "abc");
        p2p.notifyOnReadyToAcceptMessages("page", "3000000000");
        idle();
        assertTrue(page.messages.isEmpty());
        p2p.notifyOnReadyToAcceptMessages("page", "42");
        idle();
        // The message is JSON with type P2P_CALL_CONTEXT. Its payload echoes source and nonce and
        // adds the session's call id, peer id and video flag.
        JSONObject message = new JSONObject(page.messages.get(0));
        assertEquals("P2P_CALL_CONTEXT", message.getString("type"));
        JSONObject payload = message.getJSONObject("payload");
        assertEquals("page", payload.getString("source"));
        assertEquals(42, payload.getInt("nonce"));
        assertEquals(5L, payload.getLong("call_id"));
        assertEquals("77", payload.getString("peer_id"));
        assertTrue(payload.getBoolean("video"));
    }

    /**
     * Writes the value with its own writeToParcel, then reads it back through the shared creator
     * at the given index. These tests use 21 for P2P contexts and 20 for multiway ones.
     */
    private static <T> T roundTrip(Parcelable value, int creatorIndex) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        p.setDataPosition(0);
        @SuppressWarnings("unchecked")
        T read = (T) new PCreatorCreatorShape0S0000000_I0(creatorIndex).createFromParcel(p);
        return read;
    }

    @Test
    public void callContextsSurviveAParcelThroughTheSharedCreator() {
        // A null peer id comes back as the empty string. The other fields keep the values p2p
        // wrote.
        P2PIncomingCallContext p2p = roundTrip(p2p(5L, true, null), 21);
        assertEquals("", p2p.peerId);
        assertEquals(5L, p2p.callId);
        assertTrue(p2p.videoCall);
        assertEquals(1000L, p2p.timestamp);
        assertEquals(3, p2p.mediaFlags);
        assertEquals(2, p2p.protocolVersion);
        // newArray at the same index gives an array of the matching type.
        assertTrue(new PCreatorCreatorShape0S0000000_I0(21).newArray(1) instanceof P2PIncomingCallContext[]);

        // DISMISS reads back as KIND_1 and ROOM as KIND_0. A null caller name stays null.
        MWIncomingCallContext room = roundTrip(mw("DISMISS", null, room("Book club", "Bo"), "ROOM"), 20);
        assertEquals(CallConstants.KIND_1, room.callState);
        assertNull(room.callerInfo.name);
        assertEquals("100", room.callerInfo.userId);
        assertEquals("http://127.0.0.1/a.png", room.callerInfo.avatarUrl);
        assertEquals(1, room.callerInfo.contactType);
        assertFalse(room.videoCall);
        assertEquals(9L, room.callId);
        assertEquals("Book club", room.roomMetaData.roomName);
        assertEquals("Bo", room.roomMetaData.callerName);
        assertNull(room.roomMetaData.callerAvatarUrl);
        assertEquals(2000L, room.timestamp);
        assertEquals(4, room.protocolVersion);
        assertEquals(CallConstants.KIND_0, room.callType);
        assertTrue(new PCreatorCreatorShape0S0000000_I0(20).newArray(1) instanceof MWIncomingCallContext[]);

        // Each row pairs state and type strings with expected kinds. RING gives KIND_0 and
        // UNSUPPORTED gives KIND_2. GROUP gives KIND_1, ONE_ON_ONE gives KIND_2 and UNKNOWN gives
        // KIND_UNKNOWN.
        String[][] cases = {{"RING", "GROUP"}, {"UNSUPPORTED", "ONE_ON_ONE"}, {"RING", "UNKNOWN"}};
        Integer[][] kinds = {{CallConstants.KIND_0, CallConstants.KIND_1}, {CallConstants.KIND_2, CallConstants.KIND_2},
                {CallConstants.KIND_0, CallConstants.KIND_UNKNOWN}};
        for (int i = 0; i < cases.length; i++) {
            MWIncomingCallContext call = roundTrip(mw(cases[i][0], "Cy", null, cases[i][1]), 20);
            assertEquals(cases[i][0], kinds[i][0], call.callState);
            assertEquals(cases[i][1], kinds[i][1], call.callType);
            assertNull(call.roomMetaData);
        }
        // Each row gives a state, a type and the expected message. The rejected string, RINGING in
        // the first row and VIDEO in the second, is the exception message.
        for (String[] bad : new String[][] {{"RINGING", "ROOM", "RINGING"}, {"RING", "VIDEO", "VIDEO"}}) {
            try {
                mw(bad[0], "Cy", null, bad[1]);
                fail(bad[2]);
            } catch (IllegalArgumentException expected) {
                assertEquals(bad[2], expected.getMessage());
            }
        }
    }

    @Test
    public void rtcServiceStopsWithoutAnIntentAndRejectsWhatItCannotHandle() {
        RTCService service = Robolectric.buildService(RTCService.class).create().get();
        // A null intent does not stop the service at once. The stop happens when the main looper
        // runs.
        service.onStartCommand(null, 0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // An unknown action throws, with the action named in the message.
        try {
            service.onStartCommand(new Intent("ring"), 0, 2);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Unknown action sent to RTCService - ring", expected.getMessage());
        }
        // An in-call start with a KIND_1 session is refused as GROUP and posts no notification.
        CallSession.current = new CallSession(CallConstants.KIND_1, 8L);
        try {
            service.onStartCommand(new Intent("intent_action_in_call"), 0, 4);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Unknown call type GROUP", expected.getMessage());
        }
        assertNull(shadowOf(service).getLastForegroundNotification());
        // The screen watch started before the type check; stopping the call ends it.
        assertNotNull(service.screenStateReceiver);
        service.stopCall();
        idle();
        assertNull(service.screenStateReceiver);
    }
}
