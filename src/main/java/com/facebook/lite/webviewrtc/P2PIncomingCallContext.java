/*
 * Parcelable record of a peer-to-peer incoming call holding id, video flag, peer id, timestamp,
 * media flags and protocol version. Type, state, room flag and answer label are fixed values
 * rather than stored ones. The Parcel constructor reads the fields in the same order writeToParcel
 * writes them.
 */
package com.facebook.lite.webviewrtc;

import X.CallConstants;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.redex.PCreatorCreatorShape0S0000000_I0;

public final class P2PIncomingCallContext implements IncomingCallContext {
  public static final Parcelable.Creator CREATOR;
  public final long callId;
  public final String peerId;
  public final long timestamp;
  public final boolean videoCall;
  public final int mediaFlags;
  public final int protocolVersion;

  public P2PIncomingCallContext(Parcel parcel) {
    super();
    this.callId = parcel.readLong();
    boolean videoCall;
    // Any nonzero int reads as true; writeToParcel writes 1 or 0.
    if (parcel.readInt() != 0) {
      videoCall = true;
    } else {
      videoCall = false;
    }
    this.videoCall = videoCall;
    String peerId = parcel.readString();
    // A missing peer id becomes the empty string, so peerId is never null.
    if (peerId == null) {
      peerId = "";
    }
    this.peerId = peerId;
    this.timestamp = parcel.readLong();
    this.mediaFlags = parcel.readInt();
    this.protocolVersion = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Integer getCallType() {
    // Always KIND_2, the same kind MWIncomingCallContext assigns to ONE_ON_ONE calls.
    return CallConstants.KIND_2;
  }

  @Override
  public long getCallId() {
    return this.callId;
  }

  @Override
  public String getAnswerLabel() {
    return "Answer";
  }

  @Override
  public Integer getCallState() {
    return CallConstants.KIND_0;
  }

  @Override
  public boolean isRoomCall() {
    // Never a room call, so the incoming-call screen keeps its default button icons for it.
    return false;
  }

  @Override
  public boolean isVideoCall() {
    return this.videoCall;
  }

  @Override
  public void writeToParcel(Parcel parcel, int n) {
    parcel.writeLong(this.callId);
    int videoCall;
    if (this.videoCall) {
      videoCall = 1;
    } else {
      videoCall = 0;
    }
    parcel.writeInt(videoCall);
    parcel.writeString(this.peerId);
    parcel.writeLong(this.timestamp);
    parcel.writeInt(this.mediaFlags);
    parcel.writeInt(this.protocolVersion);
  }

  static {
    CREATOR = new PCreatorCreatorShape0S0000000_I0(21);
  }
}
