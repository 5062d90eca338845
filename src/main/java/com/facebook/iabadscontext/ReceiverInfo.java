/*
 * Describes a receiver by a required id, a required name and a required list of valid origin
 * strings, and writes all three to a Parcel in that order.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ReceiverInfo extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(35);
    public final String receiverId;
    public final String receiverName;
    public final List validOrigins;

    /**
     * All three arguments are passed to Checks.requireNonNullParameter, and hashCode calls
     * hashCode on each with no null check.
     */
    public ReceiverInfo(String receiverId, String receiverName, List validOrigins) {
        Checks.requireNonNullParameter(receiverId, 1);
        Checks.requireNonNullParameter(receiverName, 2);
        Checks.requireNonNullParameter(validOrigins, 3);
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.validOrigins = validOrigins;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof ReceiverInfo;
        if (!z || !Checks.areEqual(this.receiverId, ((ReceiverInfo) obj).receiverId) || !Checks.areEqual(this.receiverName, ((ReceiverInfo) obj).receiverName) || !Checks.areEqual(this.validOrigins, ((ReceiverInfo) obj).validOrigins)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold as (id * 31 + name) * 31 + origins. With id and name hashes of 1 and 2 and
        // an empty list (hash 1), this gives (31 + 2) * 31 + 1 = 1024.
        return ((this.receiverId.hashCode() * 31) + this.receiverName.hashCode()) * 31 + this.validOrigins.hashCode();
    }

    @Override
    public String toString() {
        // receiverId and receiverName print under the shorter labels id and name.
        return "ReceiverInfo(id=" + this.receiverId + ", name=" + this.receiverName + ", validOrigins=" + this.validOrigins + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        parcel.writeString(this.receiverId);
        parcel.writeString(this.receiverName);
        parcel.writeStringList(this.validOrigins);
    }
}
