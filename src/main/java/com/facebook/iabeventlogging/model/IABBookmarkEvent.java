/*
 * Records a logged event for one attempt to scroll to a bookmarked element. It captures the
 * session, timestamps, the scroll outcome and error, the selector, viewport details, fragment
 * flags and the bookmark identity. The session id and both timestamps go to IABEvent together with
 * the IAB_BOOKMARK_IG type and are also kept here. toString and writeToParcel extend the base
 * behaviour with these extra fields.
 */
package com.facebook.iabeventlogging.model;

import common.IABEventType;
import common.RuntimeChecks;

import android.os.Parcel;

public final class IABBookmarkEvent extends IABEvent {
    public final String bookmarkId;

    public final String bookmarkSource;

    public final long createdAtTs;

    /**
     * Boxed like the Boolean flags below, so null can mean the value was not recorded, as distinct
     * from 0 or false.
     */
    public final Integer elementPositionInViewport;

    public final long eventTs;

    public final Boolean hasTextFragmentInUrl;

    public final Boolean hasUrlFragment;

    public final String iabSessionId;

    public final Boolean isInViewport;

    public final Boolean isTargetElementHighlighted;

    public final int scrollAttempt;

    public final String scrollErrorMessage;

    public final String scrollErrorReason;

    public final String scrollMethodUsed;

    public final String scrollResult;

    public final String selectorType;

    /**
     * The Booleans map in order to isInViewport, isTargetElementHighlighted, hasUrlFragment and
     * hasTextFragmentInUrl. str is the session id, str2 to str8 run from scrollResult to
     * bookmarkSource, i is scrollAttempt, and j and j2 are eventTs and createdAtTs.
     */
    public IABBookmarkEvent(Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i, long j, long j2) {
        super(IABEventType.IAB_BOOKMARK_IG, str, j, j2);
        this.iabSessionId = str;
        this.eventTs = j;
        this.createdAtTs = j2;
        this.scrollAttempt = i;
        this.scrollResult = str2;
        this.scrollErrorReason = str3;
        this.scrollErrorMessage = str4;
        this.selectorType = str5;
        this.elementPositionInViewport = num;
        this.isInViewport = bool;
        this.isTargetElementHighlighted = bool2;
        this.hasUrlFragment = bool3;
        this.hasTextFragmentInUrl = bool4;
        this.scrollMethodUsed = str6;
        this.bookmarkId = str7;
        this.bookmarkSource = str8;
    }

    @Override // com.facebook.iabeventlogging.model.IABEvent
    public final String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null'; numbers and
        // Booleans appear bare.
        StringBuilder sb = new StringBuilder();
        sb.append("IABBookmarkEvent");
        sb.append('{');
        sb.append(", iabSessionId='");
        sb.append(this.iabSessionId);
        sb.append('\'');
        sb.append(", eventTs=");
        sb.append(this.eventTs);
        sb.append(", createdAtTs=");
        sb.append(this.createdAtTs);
        sb.append(", scrollAttempt=");
        sb.append(this.scrollAttempt);
        sb.append(", scrollResult='");
        sb.append(this.scrollResult);
        sb.append('\'');
        sb.append(", scrollErrorReason='");
        sb.append(this.scrollErrorReason);
        sb.append('\'');
        sb.append(", scrollErrorMessage='");
        sb.append(this.scrollErrorMessage);
        sb.append('\'');
        sb.append(", selectorType='");
        sb.append(this.selectorType);
        sb.append('\'');
        sb.append(", elementPositionInViewport=");
        sb.append(this.elementPositionInViewport);
        sb.append(", isInViewport=");
        sb.append(this.isInViewport);
        sb.append(", isTargetElementHighlighted=");
        sb.append(this.isTargetElementHighlighted);
        sb.append(", hasUrlFragment=");
        sb.append(this.hasUrlFragment);
        sb.append(", hasTextFragmentInUrl=");
        sb.append(this.hasTextFragmentInUrl);
        sb.append(", scrollMethodUsed='");
        sb.append(this.scrollMethodUsed);
        sb.append('\'');
        sb.append(", bookmarkId='");
        sb.append(this.bookmarkId);
        sb.append('\'');
        sb.append(", bookmarkSource='");
        sb.append(this.bookmarkSource);
        sb.append('\'');
        sb.append('}');
        String obj = sb.toString();
        RuntimeChecks.checkResultNotNull(obj);
        return obj;
    }

    @Override // com.facebook.iabeventlogging.model.IABEvent, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        RuntimeChecks.checkParameterNotNull(parcel, 0);
        // The base class writes its part first, so a reader must consume that part before the
        // fields below, in exactly this order.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.scrollAttempt);
        parcel.writeString(this.scrollResult);
        parcel.writeString(this.scrollErrorReason);
        parcel.writeString(this.scrollErrorMessage);
        parcel.writeString(this.selectorType);
        // Parcel.writeValue writes a type tag before each value and has its own null tag, so these
        // nullable boxed fields need no separate presence flag.
        parcel.writeValue(this.elementPositionInViewport);
        parcel.writeValue(this.isInViewport);
        parcel.writeValue(this.isTargetElementHighlighted);
        parcel.writeValue(this.hasUrlFragment);
        parcel.writeValue(this.hasTextFragmentInUrl);
        parcel.writeString(this.scrollMethodUsed);
        parcel.writeString(this.bookmarkId);
        parcel.writeString(this.bookmarkSource);
    }
}
