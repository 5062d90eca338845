/*
 * Carries a playback snapshot through a Parcel: timestamp, buffered and position times in
 * milliseconds, plus an int state. The constructor reads the fields in the same order
 * writeToParcel writes them, so a new field must go in the same place in both.
 */
package com.facebook.heroplayer.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class HeartbeatInfo implements Parcelable {

    public long bufferedMs;

    public int state;

    public long timestampMs;

    public long positionMs;

    public HeartbeatInfo(Parcel in) {
        timestampMs = in.readLong();
        bufferedMs = in.readLong();
        positionMs = in.readLong();
        state = in.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestampMs);
        dest.writeLong(bufferedMs);
        dest.writeLong(positionMs);
        dest.writeInt(state);
    }

    /**
     * Android's Parcelable mechanism reads this static field, by its name, to rebuild instances.
     */
    public static final Parcelable.Creator<HeartbeatInfo> CREATOR = new HeartbeatInfoCreator();
}
