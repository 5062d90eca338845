/*
 * Runs the foreground service behind an RTC call. It shows the incoming-call notification, then
 * the ongoing-call notification once the call is in progress, and stops itself on decline or stop.
 * onStartCommand dispatches on the intent action, and the notification buttons built here send
 * intents back to this service or to RTCIncomingCallActivity, so those action strings link the two
 * sides. Both the End Call action and an accepted call go through startCallWebView, which stores
 * an EndCallRequest, sends INIT_CALL to the call web view and arms a timeout; endCall later
 * consumes that request once. stopCallService posts the stop to the main task runner rather than
 * stopping inline.
 */
package com.facebook.lite.webviewrtc;

import X.ActivityIntentFactory;
import X.AppGlobals;
import X.CallControl;
import X.CallNotificationHelper;
import X.CallServiceBinder;
import X.CallSession;
import X.CallStateManager;
import X.CallTimeoutTask;
import X.CallTypeFormatter;
import X.EndCallRequest;
import X.ExperimentConfig;
import X.IncomingCallCallback;
import X.MessageType;
import X.NotificationAction;
import X.NotificationBuilder;
import X.NotificationChannelHelper;
import X.NotificationCompiler;
import X.OngoingCallCallback;
import X.PendingIntentBuilder;
import X.ScreenStateReceiver;
import X.ScreenStateTimerTask;
import X.ServiceLauncher;
import X.StopCallTask;
import X.StringLocalizer;
import X.TaskRunner;
import X.TaskRunners;
import X.WebCallSession;
import X.WebMessageSender;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;

import com.facebook.lite.R;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class RTCService extends Service implements CallControl {
  /**
   * Set in onCreate and cleared in onDestroy, so it is null whenever no service instance is alive.
   */
  public static RTCService currentInstance;
  /**
   * Holds the pixel screen size computed in onConfigurationChanged and is reset when a call is
   * accepted.
   */
  public CallStateManager callController;
  /**
   * Created and registered only on the first in-call start, so its timer is scheduled once; later
   * in-call starts reuse it.
   */
  public ScreenStateReceiver screenStateReceiver;
  public boolean started;
  /**
   * Set by endCall when the first end request is handled.
   */
  public boolean ending;
  public CallServiceBinder binder = new CallServiceBinder(this);
  /**
   * Null until startCallWebView runs; while it is null, endCall stops the service directly.
   */
  public EndCallRequest endRequest = null;

  @Override
  public final IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    callController = new CallStateManager(this);
    currentInstance = this;
  }

  /**
   * Every return gives START_NOT_STICKY, and unknown actions throw. A null intent, or an
   * incoming-call intent without its context extra, falls through to the posted stop at the end.
   */
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      String action = intent.getAction();
      // A missing action is treated as an error rather than ignored.
      if (action == null) {
        throw new NullPointerException();
      }
      switch (action) {
        case "intent_action_in_call": {
          WebCallSession.start(this, this);
          // The null check keeps a repeated in-call start from registering a second receiver and
          // timer.
          if (this.screenStateReceiver == null) {
            ScreenStateReceiver receiver = new ScreenStateReceiver(this);
            this.screenStateReceiver = receiver;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            receiver.context.registerReceiver(receiver, filter);
            receiver.timer = new Timer();
            AppGlobals.ensureInitialized();
            // The timer's first delay and its period use the same config value in milliseconds.
            // With the default, the task first runs after 1000 ms and then every 1000 ms.
            long period = ExperimentConfig.getInt(2157, 1000);
            receiver.timer.schedule(new ScreenStateTimerTask(receiver), period, period);
          }
          AppGlobals.ensureInitialized();
          String channelName = StringLocalizer.localize("Ongoing Calls");
          AppGlobals.ensureInitialized();
          String channelId = NotificationChannelHelper.createOngoingChannel(channelName);
          // Call type 1 reaches the default branch here and throws, so only types 0 and 2 may be
          // in progress when this action arrives. Type 0 needs no lookup because
          // buildOngoingCallNotification gives rooms a fixed title.
          Integer callType = CallSession.current.callType;
          switch (callType.intValue()) {
            case 0:
              break;
            case 2: {
              // A one-to-one call must already have a call id in the current session, or this
              // throws.
              Number callId = CallSession.current.callId;
              if (callId == null) {
                throw new NullPointerException();
              }
              // the callback receives the caller name for the ongoing notification
              CallNotificationHelper.describeOngoing(
                  new OngoingCallCallback(this, this, callType, channelId), callId.longValue());
              break;
            }
            default:
              throw new RuntimeException(
                  "Unknown call type " + CallTypeFormatter.format(callType));
          }
          // Uses notification id 551, separate from the 552 used for incoming calls, on the
          // channel created above.
          startForeground(551, buildOngoingCallNotification(this, callType, channelId));
          return START_NOT_STICKY;
        }
        case "intent_action_incoming_call": {
          IncomingCallContext newCallContext =
              (IncomingCallContext) intent.getParcelableExtra("incoming_call_context");
          // Without the context extra, the switch breaks and control reaches the stop at the end
          // of the method.
          if (newCallContext != null) {
            showIncomingCallNotification(newCallContext, this, false);
            return START_NOT_STICKY;
          }
          break;
        }
        case "incoming_call_decline_call":
          // Decline stops the ringing, as the screen's Decline button has it do.
        case "intent_action_incoming_call_stopped":
          // Let a visible incoming call screen know that the call stopped
          if (RTCIncomingCallActivity.isInForeground) {
            Intent stoppedIntent = new Intent(this, RTCIncomingCallActivity.class);
            stoppedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            stoppedIntent.setAction("intent_action_incoming_call_stopped");
            ServiceLauncher.start(this, stoppedIntent);
          }
          // Decline and stop both end here, stopping the service directly rather than through
          // stopCallService.
          stopSelf();
          return START_NOT_STICKY;
        case "end_call":
          // Sent by the End Call action of the ongoing notification. The true value goes into the
          // EndCallRequest that endCall later reads.
          startCallWebView(true);
          return START_NOT_STICKY;
        default:
          throw new RuntimeException(
              "Unknown action sent to RTCService - " + action);
      }
    }
    // Reached for a null intent or for an incoming-call intent that lacks its context.
    stopCallService(this);
    return START_NOT_STICKY;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    // Converts dp to pixels as dp times density over 160, using integer division. For example, 360
    // dp at 480 dpi gives 360 * 480 / 160 = 1080.
    callController.screenWidth =
        newConfig.screenWidthDp * newConfig.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    callController.screenHeight =
        newConfig.screenHeightDp * newConfig.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public final void onDestroy() {
    currentInstance = null;
    super.onDestroy();
    AppGlobals.ensureInitialized();
  }

  /**
   * Posts a StopCallTask to the main runner, so the stop happens after the current main-thread
   * work rather than inside the caller.
   */
  public static void stopCallService(RTCService service) {
    AppGlobals.ensureInitialized();
    TaskRunners.main.post(new StopCallTask(service));
  }

  private void startCallWebView(boolean performWebViewVisible) {
    // Recorded before anything else, so a later endCall finds it even if the web view never
    // answers.
    endRequest = new EndCallRequest(this, performWebViewVisible);
    AppGlobals.ensureInitialized();
    TaskRunner taskRunner = TaskRunners.main;
    taskRunner.cancelAll();
    // If there is no web view yet and config flag 2805 is on, only the call window is launched. No
    // INIT_CALL is sent and no timeout is armed on this path.
    if (WebCallSession.webView == null) {
      AppGlobals.ensureInitialized();
      if (ExperimentConfig.getBoolean(2805, false)) {
        WebCallSession.launchCallWindow();
        return;
      }
    }
    RTCWebView webView = WebCallSession.getWebView();
    try {
      WebMessageSender.send(webView, WebMessageSender.build(MessageType.INIT_CALL, null));
    } catch (JSONException e) {
      // A JSONException while building the message is rethrown unchecked, which aborts before the
      // timeout is scheduled.
      throw new RuntimeException(e);
    }
    // In case the webview fails to respond we schedule a fail task.
    AppGlobals.ensureInitialized();
    CallTimeoutTask timeoutTask = new CallTimeoutTask(this);
    AppGlobals.ensureInitialized();
    // Timeout in milliseconds from config, 5000 by default.
    long timeoutMs = ExperimentConfig.getInt(2156, 5000);
    taskRunner.schedule(timeoutTask, TimeUnit.MILLISECONDS, timeoutMs);
    // Closes system dialogs such as the notification shade, which may still be open after a
    // notification action was tapped.
    sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
  }

  @Override
  public final void hangUp() {
    endCall();
  }

  @Override
  public final void stopCall() {
    stopCallService(this);
  }

  @Override
  public final void onCallAccepted(boolean performWebViewVisible) {
    // With false, nothing happens. With true, the controller is reset and startCallWebView gets
    // false, the opposite of the End Call path.
    if (performWebViewVisible) {
      callController.reset();
      startCallWebView(false);
    }
  }

  @Override
  public final void endCall() {
    EndCallRequest request = endRequest;
    if (request != null) {
      // only the first end request is handled
      if (!request.requested) {
        request.requested = true;
        RTCService service = request.service;
        service.ending = true;
        // Without needsLaunch, the service stops. With it, the app's launch intent is started and
        // the service keeps running, with ending already set.
        if (!request.needsLaunch) {
          stopCallService(service);
          return;
        }
        ServiceLauncher.start(service, ActivityIntentFactory.createLaunchIntent(service));
      }
      return;
    }
    // No startCallWebView has run yet, so there is no request to honour and the service simply
    // stops.
    stopCallService(this);
  }

  @Override
  public final void onCallReset() {
  }

  /**
   * Builds the incoming-call notification with Decline and Answer actions and a full-screen
   * intent. It then either posts the notification through NotificationManager or makes the service
   * foreground with it, both under id 552.
   */
  public static void showIncomingCallNotification(IncomingCallContext context, RTCService service, boolean shouldUseNotificationManagerNotify) {
    // The return value of describe is not used here; the callback receives it. The same describe
    // is called again below with no callback to get the caller name for the title.
    CallNotificationHelper.describe(context, new IncomingCallCallback(context, service, service));
    AppGlobals.ensureInitialized();

    // The three pending intents differ by action, so they do not replace one another despite
    // sharing request code 103. Decline targets this service and lands in the decline case of
    // onStartCommand, while Answer and the content tap open RTCIncomingCallActivity.
    PendingIntent answerCallPendingIntent =
        createCallPendingIntent(service, context, RTCIncomingCallActivity.class, 1);

    // decline call intent
    PendingIntent dismissNotificationIntentService =
        createCallPendingIntent(service, context, RTCService.class, 2);
    PendingIntent fullScreenPendingIntent =
        createCallPendingIntent(service, context, RTCIncomingCallActivity.class, 3);

    AppGlobals.ensureInitialized();
    final String channelName = StringLocalizer.localize("Incoming Call channel");
    AppGlobals.ensureInitialized();
    final String channelDescription = StringLocalizer.localize("Incoming calls");
    AppGlobals.ensureInitialized();
    String channelId =
        NotificationChannelHelper.createChannel(channelName, channelDescription);

    String callerName = CallNotificationHelper.describe(context, null);
    SpannableString spannableCallerName = new SpannableString(callerName);
    spannableCallerName.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableCallerName.length(), 0);

    NotificationBuilder notif = new NotificationBuilder(service, channelId);
    notif.contentTitle = NotificationBuilder.limitCharSequenceLength(spannableCallerName);

    Integer callType = context.getCallType();
    String description;
    switch (callType.intValue()) {
      case 0: {
        // room call
        RoomMetaData roomMetaData = ((MWIncomingCallContext) context).roomMetaData;
        if (roomMetaData == null) {
          throw new NullPointerException();
        }
        AppGlobals.ensureInitialized();
        AppGlobals.ensureInitialized();
        // Fills the localized template. For a caller A joining room R the text reads "A joined R",
        // provided the localized string keeps both placeholders.
        description =
            StringLocalizer.localize("$(roomCallerName) joined $(roomName)")
                .replace(
                    "$(roomCallerName)",
                    roomMetaData.callerName)
                .replace(
                    "$(roomName)",
                    roomMetaData.roomName);
        break;
      }
      case 1:
        // group call
        description = "Facebook Lite Group Video Call";
        break;
      case 2:
        // one to one call
        AppGlobals.ensureInitialized();
        // When flag 2831 is on, one-to-one calls show a data-use notice instead of the usual
        // description.
        if (ExperimentConfig.getBoolean(2831, false)) {
          AppGlobals.ensureInitialized();
          description =
              StringLocalizer.localize(context.isVideoCall() ?
                  "This video call will use data." :
                  "This audio call will use data.");
          break;
        }
        description = RTCIncomingCallActivity.getCallDescription(context);
        break;
      default:
        throw new RuntimeException(
            "Unknown call type " + CallTypeFormatter.format(callType));
    }
    notif.contentText = NotificationBuilder.limitCharSequenceLength(description);

    Notification notification = notif.notification;
    notification.flags |= Notification.FLAG_ONGOING_EVENT;
    // go into app when notification is clicked
    notif.contentIntent = fullScreenPendingIntent;

    boolean isVideoCall = context.isVideoCall();
    AppGlobals.ensureInitialized();
    notification.icon =
        isVideoCall ?
            R.drawable.voip_video_titlebar_button_white_icon :
            R.drawable.voip_titlebar_button_white_icon;
    notif.priority = Notification.PRIORITY_MAX;
    notification.when = 0L;
    notif.setAutoCancel(false);

    AppGlobals.ensureInitialized();
    AppGlobals.ensureInitialized();
    String declineLabel = StringLocalizer.localize("Decline");
    AppGlobals.ensureInitialized();
    // Action title colors come from config with fixed defaults. buildSpannableActionTitle applies
    // them only on Android 7.1 and later.
    Spannable declineActionTitle =
        buildSpannableActionTitle(
            declineLabel,
            ExperimentConfig.getInt(2602, -1038263));

    notif.actions.add(
        new NotificationAction(R.drawable.ic_end_call_action, declineActionTitle, dismissNotificationIntentService));

    AppGlobals.ensureInitialized();
    AppGlobals.ensureInitialized();
    String answerLabel = StringLocalizer.localize(context.getAnswerLabel());
    AppGlobals.ensureInitialized();
    Spannable buttonText = buildSpannableActionTitle(answerLabel, ExperimentConfig.getInt(2603, -12206750));

    notif.actions.add(
        new NotificationAction(R.drawable.ic_accept_call_action, buttonText, answerCallPendingIntent));

    notif.ongoing = true;
    notif.onlyAlertOnce = true;
    // if phone is locked launch the activity fully
    notif.fullScreenIntent = fullScreenPendingIntent;
    notification.flags = Notification.FLAG_HIGH_PRIORITY | notification.flags;

    Notification incomingCallNotification = new NotificationCompiler(notif).build();

    // FLAG_INSISTENT makes the notification sound repeat until the notification is cancelled or
    // the shade is opened. It is set on the built notification.
    incomingCallNotification.flags |= Notification.FLAG_INSISTENT;

    // The service's own onStartCommand passes false, so an incoming call there makes the service
    // foreground. With true, the notification is only posted and foreground state is left as it
    // was.
    if (shouldUseNotificationManagerNotify) {
      Object systemService =
          service.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
      if (systemService == null) {
        throw new NullPointerException();
      }
      ((NotificationManager) systemService).notify(552, incomingCallNotification);
      return;
    }
    service.startForeground(552, incomingCallNotification);
  }

  /**
   * Below API 25 the text is returned plain, without color or bold. Above it, both spans cover the
   * whole string, from 0 to its length.
   */
  public static Spannable buildSpannableActionTitle(String text, int color) {
    SpannableString actionTextColor = new SpannableString(text);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      // colored and bold action title
      actionTextColor.setSpan(
          new ForegroundColorSpan(color),
          0,
          actionTextColor.length(),
          0);
      actionTextColor.setSpan(new StyleSpan(Typeface.BOLD), 0, actionTextColor.length(), 0);
    }
    return actionTextColor;
  }

  /**
   * Only room (0) and one-to-one (2) calls get an ongoing notification; any other type throws. The
   * End Call action sends end_call to this service, and tapping the notification opens the app's
   * launch intent.
   */
  public static Notification buildOngoingCallNotification(
      Context context,
      Integer callType,
      String channelId) {
    String notificationText;
    String notificationContentTitle;

    switch (callType.intValue()) {
      case 0:
        // room call
        AppGlobals.ensureInitialized();
        notificationContentTitle = StringLocalizer.localize("Room");
        AppGlobals.ensureInitialized();
        notificationText = "Tap to return to call";
        break;
      case 2: {
        // one to one call
        Number callId = CallSession.current.callId;
        if (callId == null) {
          throw new NullPointerException();
        }
        // With a null callback, describeOngoing is used only for its return value, which becomes
        // the title.
        notificationContentTitle = CallNotificationHelper.describeOngoing(null, callId.longValue());
        AppGlobals.ensureInitialized();
        notificationText = "Return to call";
        break;
      }
      default:
        throw new RuntimeException(
            "Unknown call type " + CallTypeFormatter.format(callType));
    }
    // Only the body text is localized here. The room title was localized above, and the one-to-one
    // title comes from describeOngoing.
    String localizedText = StringLocalizer.localize(notificationText);

    NotificationBuilder builder = new NotificationBuilder(context, channelId);
    AppGlobals.ensureInitialized();

    Notification notification = builder.notification;
    notification.icon = R.drawable.cam_icon;
    builder.contentTitle = NotificationBuilder.limitCharSequenceLength(notificationContentTitle);
    builder.contentText = NotificationBuilder.limitCharSequenceLength(localizedText);

    AppGlobals.ensureInitialized();
    AppGlobals.ensureInitialized();
    final String notificationDeclineText = StringLocalizer.localize("End Call");
    Intent endCallIntent = new Intent(context, RTCService.class);
    endCallIntent.setAction("end_call");
    PendingIntentBuilder endCallIntentBuilder = new PendingIntentBuilder();
    endCallIntentBuilder.addIntent(endCallIntent, null);
    PendingIntent endCallPendingIntent =
        endCallIntentBuilder.getService(context, 728, PendingIntent.FLAG_CANCEL_CURRENT);
    builder.actions.add(
        new NotificationAction(
            R.drawable.voip_end_call_white,
            notificationDeclineText,
            endCallPendingIntent));

    PendingIntentBuilder contentIntentBuilder = new PendingIntentBuilder();
    contentIntentBuilder.addIntent(ActivityIntentFactory.createLaunchIntent(context), null);
    builder.contentIntent =
        contentIntentBuilder.getActivity(context, 103, PendingIntent.FLAG_CANCEL_CURRENT);
    notification.flags |= Notification.FLAG_ONGOING_EVENT;
    AppGlobals.ensureInitialized();
    builder.color = ExperimentConfig.getInt(2155, -1);
    builder.ongoing = true;
    builder.onlyAlertOnce = true;

    return new NotificationCompiler(builder).build();
  }

  /**
   * Maps callIntentType 1 to answer, 2 to decline and any other value to open. For example, type 2
   * with RTCService.class yields the action incoming_call_decline_call, auto_accept false and a
   * service pending intent; type 1 sets auto_accept true.
   */
  public static PendingIntent createCallPendingIntent(
      Context context,
      IncomingCallContext callContext,
      Class<?> targetClass,
      int callIntentType) {

    final String intentAction;
    // figure out what type of button was clicked
    switch (callIntentType) {
      case 1:
        intentAction = "incoming_call_answer_call";
        break;
      case 2:
        intentAction = "incoming_call_decline_call";
        break;
      case 3:
      default:
        intentAction = "incoming_call_open";
    }

    Intent pendingIntent = new Intent(context, targetClass);
    pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    pendingIntent.setAction(intentAction);
    pendingIntent.putExtra("incoming_call_context", callContext);
    pendingIntent.putExtra("auto_accept", callIntentType == 1);

    // services and activities need different kinds of pending intents
    boolean launchInService = Service.class.isAssignableFrom(targetClass);

    PendingIntentBuilder builder = new PendingIntentBuilder();
    builder.addIntent(pendingIntent, null);

    return
        launchInService ?
            builder.getService(context, 103, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT) :
            builder.getActivity(context, 103, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT);
  }
}
