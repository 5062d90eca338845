package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.redex.PCreatorCreatorShape0S0000000_I0;

/**
 * An in-app browser event. Every event starts its Parcel form with the same header: the kind's
 * name, the session id, the event time and the creation time; subclasses write their own fields
 * after it. Index 15 of PCreatorCreatorShape0S0000000_I0, the CREATOR of every event, reads the
 * header, then the fields of the kind it names.
 */
public class IABEvent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PCreatorCreatorShape0S0000000_I0(15);

    /** What the creator returns for an event of a kind it has no reader for. */
    public static final IABEvent UNKNOWN = new IABEvent(IabEventType.EMPTY, "", -1L, -1L);

    public final IabEventType type;
    public final String sessionId;
    public final long eventTime;
    public final long createdAtTime;

    public IABEvent(IabEventType type, String sessionId, long eventTime, long createdAtTime) {
        this.type = type;
        this.sessionId = sessionId;
        this.eventTime = eventTime;
        this.createdAtTime = createdAtTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type.name());
        parcel.writeString(sessionId);
        parcel.writeLong(eventTime);
        parcel.writeLong(createdAtTime);
    }

    @Override
    public String toString() {
        return "IABEvent{type=" + type + ", sessionId='" + sessionId + "', eventTs=" + eventTime + ", createdAtTs="
                + createdAtTime + '}';
    }
}
