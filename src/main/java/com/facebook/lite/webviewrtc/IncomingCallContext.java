/*
 * Common read-only view of an incoming call, parcelable so it can be carried as an Intent extra.
 */
package com.facebook.lite.webviewrtc;

import android.os.Parcelable;

public interface IncomingCallContext extends Parcelable {
  Integer getCallType();
  long getCallId();
  String getAnswerLabel();
  Integer getCallState();
  boolean isRoomCall();
  boolean isVideoCall();
}
