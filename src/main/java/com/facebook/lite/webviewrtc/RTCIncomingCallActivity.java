/*
 * Full-screen incoming-call screen driven by intent actions. onCreate and onNewIntent both pass
 * the current intent to handleIntent. The answer action runs the Answer button's listener
 * directly, the open action wakes the device and fills the incoming_call_activity layout from the
 * IncomingCallContext extra, and the stopped action finishes the activity. The static
 * isInForeground flag is raised in onCreate and onStart and cleared in onStop. getSystemService
 * swaps in a cached ActivityLayoutInflater for layout-inflater requests.
 */
package com.facebook.lite.webviewrtc;

import X.ActivityLayoutInflater;
import X.AnswerClickListener;
import X.AppGlobals;
import X.BackButtonListener;
import X.CallNotificationHelper;
import X.CallTypeFormatter;
import X.DeclineClickListener;
import X.ExperimentConfig;
import X.LockScreenHelper;
import X.StringLocalizer;
import X.TitleUpdateCallback;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.lite.R;

public class RTCIncomingCallActivity extends Activity {
  public static boolean isInForeground = false;

  public LayoutInflater layoutInflater;

  public RTCIncomingCallActivity() {
    super();
  }

  /**
   * Builds the subtitle from the numeric call type: 1 gives the group text, 0 gives the room text
   * with the caller's name filled in, and 2 gives a video or audio label chosen by isVideoCall;
   * any other value throws RuntimeException naming the type.
   */
  public static String getCallDescription(IncomingCallContext incomingCallContext) {
    AppGlobals.checkInitialized();
    Integer callType = incomingCallContext.getCallType();
    switch (callType) {
      case 1: {
        return "incoming group call";
      }

      case 0: {
        // Type 0 is taken to mean MWIncomingCallContext; any other implementation reporting 0
        // would fail this cast with ClassCastException.
        MWIncomingCallContext incomingCallContext2 = (MWIncomingCallContext)incomingCallContext;
        AppGlobals.checkInitialized();
        String description = StringLocalizer.localize("$(roomCallerName) joined the room");
        RoomMetaData roomMetaData = incomingCallContext2.roomMetaData;
        if (roomMetaData == null) {
          throw null;
        }
        // The placeholder is replaced after localizing, so a translation must keep it; for
        // example, callerName Kim yields Kim joined the room in English.
        return description.replace("$(roomCallerName)", roomMetaData.callerName);
      }

      case 2: {
        return StringLocalizer.localize(incomingCallContext.isVideoCall() ? "Facebook Lite video chat" : "Facebook Lite audio");
      }

      default: {
        throw new RuntimeException("Unknown call type " + CallTypeFormatter.format(callType));
      }
    }
  }

  /**
   * Reads the action from the given intent but the call context from getIntent(); onNewIntent
   * calls setIntent first, so both refer to the same intent.
   */
  private void handleIntent(Intent intent) {
    final String action = intent.getAction();
    if ("incoming_call_answer_call".equals(action)) {
      // Without the context extra, the answer action throws NullPointerException.
      if (getIntent().getParcelableExtra("incoming_call_context") != null) {
        // The notification's Answer does what the screen's Answer button does.
        new AnswerClickListener(new View(this), this).onClick(null);
        return;
      }
      throw null;
    } else if ("incoming_call_open".equals(action)) {
      LockScreenHelper.wake(this);
      // API 27 and later use setTurnScreenOn; earlier versions fall back to window flags.
      if (Build.VERSION.SDK_INT >= 27) {
        setTurnScreenOn(true);
      } else {
        // Keep the screen on, turn it on and dismiss the keyguard
        getWindow().addFlags(6291585);
      }
      // requestDismissKeyguard exists only from API 26; passing a null callback means the result
      // is not observed.
      if (Build.VERSION.SDK_INT >= 26) {
        KeyguardManager keyguardManager = (KeyguardManager)getSystemService("keyguard");
        if (keyguardManager != null) {
          keyguardManager.requestDismissKeyguard(this, null);
        }
      }

      // A missing context throws NullPointerException before any layout is shown.
      final IncomingCallContext callContext = (IncomingCallContext)getIntent().getParcelableExtra("incoming_call_context");
      if (callContext == null) {
        throw null;
      }

      AppGlobals.checkInitialized();
      // The layout must be set before the findViewById lookups below; each lookup may still return
      // null, which is why every use is guarded.
      setContentView(R.layout.incoming_call_activity);

      AppGlobals.checkInitialized();
      TextView titleView = (TextView)findViewById(R.id.profile_name_title);

      AppGlobals.checkInitialized();
      TextView subtitleView = (TextView)findViewById(R.id.profile_name_subtitle);

      AppGlobals.checkInitialized();
      TextView answerText = (TextView)findViewById(R.id.answer_text_id);

      AppGlobals.checkInitialized();
      TextView declineText = (TextView)findViewById(R.id.decline_text_id);

      AppGlobals.checkInitialized();
      View answerButton = findViewById(R.id.answer_button);

      AppGlobals.checkInitialized();
      View declineButton = findViewById(R.id.decline_button);

      AppGlobals.checkInitialized();
      TextView dataWarningView = (TextView)findViewById(R.id.free_mode_data_warning);

      // Room calls replace both button icons with camcorder and cross drawables sized from room
      // dimensions; an icon view without layout params throws NullPointerException.
      if (callContext.isRoomCall()) {
        AppGlobals.checkInitialized();
        ImageView answerImage = (ImageView)findViewById(R.id.answer_button_image);
        if (answerImage != null) {
          AppGlobals.checkInitialized();
          answerImage.setImageResource(R.drawable.rtc_camcorder);
          Resources res = getResources();
          AppGlobals.checkInitialized();
          int answerIconSize = (int)res.getDimension(R.dimen.rooms_answer_icon_size);
          android.view.ViewGroup.LayoutParams answerParams = answerImage.getLayoutParams();
          if (answerParams == null) {
            throw null;
          } else {
            answerParams.height = answerIconSize;
            answerParams.width = answerIconSize;
          }
        }

        AppGlobals.checkInitialized();
        ImageView declineImage = (ImageView)findViewById(R.id.decline_button_image);
        if (declineImage != null) {
          AppGlobals.checkInitialized();
          declineImage.setImageResource(R.drawable.cross);
          Resources res = getResources();
          AppGlobals.checkInitialized();
          int declineIconSize = (int)res.getDimension(R.dimen.rooms_decline_icon_size);
          android.view.ViewGroup.LayoutParams declineParams = declineImage.getLayoutParams();
          if (declineParams == null) {
            throw null;
          } else {
            declineParams.height = declineIconSize;
            declineParams.width = declineIconSize;
            // -1 is the color int 0xFFFFFFFF, opaque white, used to tint the cross.
            declineImage.setColorFilter(-1);
          }
        }
      }

      if (answerButton != null) {
        answerButton.setOnClickListener(new AnswerClickListener(answerButton, this));
      }

      if (declineButton != null) {
        declineButton.setOnClickListener(new DeclineClickListener(declineButton, this));
      }

      AppGlobals.checkInitialized();
      View backButton = findViewById(R.id.back_button_view);

      if (titleView != null) {
        // getTitle supplies the initial title and receives a callback holding the title view and
        // this activity.
        titleView.setText(CallNotificationHelper.getTitle(callContext, new TitleUpdateCallback(titleView, this)));
      }

      if (subtitleView != null) {
        subtitleView.setText(getCallDescription(callContext));
      }

      if (answerText != null) {
        AppGlobals.checkInitialized();
        // Localizes Join Room or Answer, whichever the context's label returns.
        answerText.setText(StringLocalizer.localize(callContext.getAnswerLabel()));
      }

      if (declineText != null) {
        AppGlobals.checkInitialized();
        declineText.setText(StringLocalizer.localize("Decline"));
      }

      if (backButton != null) {
        backButton.setOnClickListener(new BackButtonListener(this));
      }

      if (dataWarningView != null) {
        AppGlobals.checkInitialized();
        // Experiment 2831 defaults to false; when it is off, the warning view keeps whatever text
        // the layout gave it.
        boolean showDataWarning = ExperimentConfig.getBool(2831, false);
        if (showDataWarning) {
          AppGlobals.checkInitialized();
          dataWarningView.setText(StringLocalizer.localize("Audio and video calls will use your data."));
        }
      }
    } else if ("intent_action_incoming_call_stopped".equals(action)) {
      finish();
    }
  }

  @Override
  public final Object getSystemService(String name) {
    // Only layout_inflater is intercepted: the first request creates one ActivityLayoutInflater
    // for this activity and later requests reuse it, while every other service comes from the
    // superclass.
    if ("layout_inflater".equals(name)) {
      if (this.layoutInflater == null) {
        AppGlobals.checkInitialized();
        this.layoutInflater = new ActivityLayoutInflater(this);
      }

      return this.layoutInflater;
    } else {
      return super.getSystemService(name);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    throw null;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isInForeground = true;
    handleIntent(getIntent());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent must come first because handleIntent reads extras through getIntent(); without it,
    // a new call would show the previous intent's context.
    setIntent(intent);
    handleIntent(intent);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    throw null;
  }

  @Override
  public final void onStart() {
    super.onStart();
    isInForeground = true;
  }

  @Override
  public final void onStop() {
    super.onStop();
    isInForeground = false;
  }
}
