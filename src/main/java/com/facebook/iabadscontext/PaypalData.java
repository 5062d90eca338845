/*
 * Holds an optional mfaAuthType string and an optional mfaEligibleDomains list, either of which
 * may be null. The no-argument constructor builds an instance with both unset, and equals,
 * hashCode and the parcel form all accept that state.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PaypalData extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(34);
    public final String mfaAuthType;
    public final List mfaEligibleDomains;

    /**
     * Delegates with both fields null, giving an instance whose hashCode is 0 and whose parcel
     * form is a null list followed by a null string.
     */
    public PaypalData() {
        this(null, null);
    }

    public PaypalData(String mfaAuthType, List mfaEligibleDomains) {
        this.mfaEligibleDomains = mfaEligibleDomains;
        this.mfaAuthType = mfaAuthType;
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
        if (!(obj instanceof PaypalData)) {
            return false;
        }
        PaypalData paypalData = (PaypalData) obj;
        if (!Checks.areEqual(this.mfaEligibleDomains, paypalData.mfaEligibleDomains) || !Checks.areEqual(this.mfaAuthType, paypalData.mfaAuthType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0. A non-null list hash is scaled by 31 before the auth type
        // hash is added, so a lone null list leaves only the auth type's hash.
        List list = this.mfaEligibleDomains;
        int hashCode;
        int authTypeHash = 0;
        if (list == null) {
            hashCode = 0;
        } else {
            hashCode = list.hashCode();
        }
        int result = hashCode * 31;
        String authType = this.mfaAuthType;
        if (authType != null) {
            authTypeHash = authType.hashCode();
        }
        return result + authTypeHash;
    }

    @Override
    public String toString() {
        return "PaypalData(mfaEligibleDomains=" + this.mfaEligibleDomains + ", mfaAuthType=" + this.mfaAuthType + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        // The list is written first, then the auth type, which is the reverse of the two-argument
        // constructor's parameter order.
        parcel.writeStringList(this.mfaEligibleDomains);
        parcel.writeString(this.mfaAuthType);
    }
}
