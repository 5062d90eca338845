/*
 * Carries a room call's id, name, token, caller name and optional avatar URL through a Parcel.
 * RTCService reads it from the incoming-call context for room calls.
 */
package com.facebook.lite.webviewrtc;

import android.os.Parcel;
import android.os.Parcelable;

public final class RoomMetaData implements Parcelable {
  public final String roomId;
  public final String roomName;
  public final String roomToken;
  public final String callerName;
  public final String callerAvatarUrl;

  /**
   * Fields are read in the order writeToParcel writes them. A null in any of the first four
   * throws, while the avatar URL may be null.
   */
  public RoomMetaData(Parcel parcel) {
    String roomId = parcel.readString();
    if (roomId == null) {
      throw new NullPointerException();
    }
    this.roomId = roomId;
    String roomName = parcel.readString();
    if (roomName == null) {
      throw new NullPointerException();
    }
    this.roomName = roomName;
    String roomToken = parcel.readString();
    if (roomToken == null) {
      throw new NullPointerException();
    }
    this.roomToken = roomToken;
    String callerName = parcel.readString();
    if (callerName == null) {
      throw new NullPointerException();
    }
    this.callerName = callerName;
    this.callerAvatarUrl = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The order must match the constructor's reads, or the fields land in the wrong slots.
    parcel.writeString(roomId);
    parcel.writeString(roomName);
    parcel.writeString(roomToken);
    parcel.writeString(callerName);
    parcel.writeString(callerAvatarUrl);
  }

  public static final Creator<RoomMetaData> CREATOR = new Creator<RoomMetaData>() {
    @Override
    public RoomMetaData createFromParcel(Parcel parcel) {
      return new RoomMetaData(parcel);
    }

    @Override
    public RoomMetaData[] newArray(int i) {
      return new RoomMetaData[i];
    }
  };
}
