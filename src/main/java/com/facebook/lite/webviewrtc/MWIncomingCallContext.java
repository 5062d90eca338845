/*
 * Parcelable description of an incoming call with state, caller details, video flag, call id,
 * optional room metadata, timestamp, protocol version and call type. The Parcel constructor and
 * writeToParcel mirror each other field by field, so a change to one must be made at the same
 * position in the other. State and type travel as names and are turned into CallConstants kinds on
 * read; a missing name throws NullPointerException and an unrecognized one throws
 * IllegalArgumentException. Whether room metadata is present decides both isRoomCall and the
 * answer label.
 */
package com.facebook.lite.webviewrtc;

import X.CallConstants;
import X.CallerInfo;
import X.CallTypeFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.redex.PCreatorCreatorShape0S0000000_I0;

import java.util.regex.Pattern;

public final class MWIncomingCallContext implements IncomingCallContext {
    /**
     * Accepts call links with an optional http or https scheme and an optional www, followed by
     * one of the listed path prefixes; group 1 captures everything after the prefix.
     */
    public static final Pattern CALL_LINK_PATTERN;
    public static final Parcelable.Creator CREATOR;
    public final CallerInfo callerInfo;
    public final Integer callState;
    public final Integer callType;
    public final long callId;
    public final RoomMetaData roomMetaData;
    public final long timestamp;
    public final int protocolVersion;
    public final boolean videoCall;

    public MWIncomingCallContext(final Parcel parcel) {
        super();
        final String string = parcel.readString();
        Integer kind;
        if (string == null) {
            // throw null raises NullPointerException, so a parcel without a state name cannot be
            // read.
            throw null;
        }
        // RING maps to KIND_0, DISMISS to KIND_1 and UNSUPPORTED to KIND_2; the comparisons are
        // exact and case-sensitive.
        if (string.equals("RING")) {
            kind = CallConstants.KIND_0;
        }
        else if (string.equals("DISMISS")) {
            kind = CallConstants.KIND_1;
        }
        else {
            if (!string.equals("UNSUPPORTED")) {
                throw new IllegalArgumentException(string);
            }
            kind = CallConstants.KIND_2;
        }
        this.callState = kind;
        // The first caller string may be null; the next two must be present or reading fails with
        // NullPointerException.
        final String string2 = parcel.readString();
        final String string3 = parcel.readString();
        if (string3 == null) {
            throw null;
        }
        final String string4 = parcel.readString();
        if (string4 == null) {
            throw null;
        }
        this.callerInfo = new CallerInfo(string2, string3, string4, parcel.readInt());
        // Booleans travel as ints: any nonzero value reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        this.videoCall = (parcel.readInt() != 0);
        this.callId = parcel.readLong();
        // Reads null when writeParcelable was given a null room, which is the non-room case.
        this.roomMetaData = (RoomMetaData)parcel.readParcelable(RoomMetaData.CREATOR.getClass().getClassLoader());
        this.timestamp = parcel.readLong();
        this.protocolVersion = parcel.readInt();
        final String string5 = parcel.readString();
        if (string5 == null) {
            throw null;
        }
        // Type names map ROOM to KIND_0, GROUP to KIND_1, ONE_ON_ONE to KIND_2 and UNKNOWN to
        // KIND_UNKNOWN, reusing the constants of the state mapping.
        if (string5.equals("ROOM")) {
            kind = CallConstants.KIND_0;
        }
        else if (string5.equals("GROUP")) {
            kind = CallConstants.KIND_1;
        }
        else if (string5.equals("ONE_ON_ONE")) {
            kind = CallConstants.KIND_2;
        }
        else {
            if (!string5.equals("UNKNOWN")) {
                throw new IllegalArgumentException(string5);
            }
            kind = CallConstants.KIND_UNKNOWN;
        }
        this.callType = kind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Integer getCallType() {
        return this.callType;
    }

    @Override
    public long getCallId() {
        return this.callId;
    }

    @Override
    public String getAnswerLabel() {
        String s;
        if (this.roomMetaData != null) {
            s = "Join Room";
        }
        else {
            s = "Answer";
        }
        return s;
    }

    @Override
    public Integer getCallState() {
        // Reports KIND_1 whatever the parsed state was; the callState field is read only by
        // writeToParcel.
        return CallConstants.KIND_1;
    }

    @Override
    public boolean isRoomCall() {
        return this.roomMetaData != null;
    }

    @Override
    public boolean isVideoCall() {
        return this.videoCall;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final Integer callState = this.callState;
        String s = "RING";
        // The Integer is unboxed and matched by numeric value: 2 writes UNSUPPORTED, 1 writes
        // DISMISS, and any other value keeps the RING default.
        switch (callState) {
            case 2: {
                s = "UNSUPPORTED";
                break;
            }
            case 1: {
                s = "DISMISS";
            }
        }
        parcel.writeString(s);
        final CallerInfo callerInfo = this.callerInfo;
        // Written in exactly the order the constructor reads them: three caller strings, then the
        // contact type int.
        parcel.writeString(callerInfo.name);
        parcel.writeString(callerInfo.userId);
        parcel.writeString(callerInfo.avatarUrl);
        parcel.writeInt(callerInfo.contactType);
        int value;
        if (this.videoCall) {
            value = 1;
        }
        else {
            value = 0;
        }
        parcel.writeInt(value);
        parcel.writeLong(this.callId);
        parcel.writeParcelable(this.roomMetaData, n);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.protocolVersion);
        // The reading constructor accepts only ROOM, GROUP, ONE_ON_ONE or UNKNOWN here; any other
        // formatter output would make it throw IllegalArgumentException.
        parcel.writeString(CallTypeFormatter.format(this.callType));
    }

    static {
        CALL_LINK_PATTERN = Pattern.compile("^(?:https?://)?(?:www\\.)?(?:m\\.me/v/|msngr\\.com/|messenger.com/[Gg]roup[Cc]all/LINK:|messenger.com/GROUPCALL/LINK:|facebook.com/[Gg]roup[Cc]all/LINK:|facebook.com/GROUPCALL/LINK:)(.*)");
        CREATOR = new PCreatorCreatorShape0S0000000_I0(20);
    }
}
