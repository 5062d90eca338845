/*
 * Parcelable.Creator for HeartbeatInfo: createFromParcel passes the parcel to HeartbeatInfo's
 * Parcel constructor, and newArray returns an all-null array of the requested size.
 */
package com.facebook.heroplayer.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads HeartbeatInfo back from a parcel.
 */
public final class HeartbeatInfoCreator implements Parcelable.Creator<HeartbeatInfo> {
    @Override
    public HeartbeatInfo createFromParcel(Parcel in) {
        return new HeartbeatInfo(in);
    }

    @Override
    public HeartbeatInfo[] newArray(int size) {
        return new HeartbeatInfo[size];
    }
}
