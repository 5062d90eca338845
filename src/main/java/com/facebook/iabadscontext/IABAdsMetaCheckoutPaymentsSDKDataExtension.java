/*
 * Pairs a required checkout setup payload with an optional SDK string in a parcelable data
 * extension. Equality, hash and parcel form all derive from these two fields, and CREATOR
 * delegates restoration to a shared ExtensionCreator. hashCode and writeToParcel both accept a
 * null sdkData.
 */
package com.facebook.iabadscontext;

import common.Checks;
import common.DataExtension;
import common.ExtensionCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class IABAdsMetaCheckoutPaymentsSDKDataExtension extends DataExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ExtensionCreator(21);
    public final CheckoutSetupPayload setupPayload;
    public final String sdkData;

    public IABAdsMetaCheckoutPaymentsSDKDataExtension(CheckoutSetupPayload checkoutSetupPayload, String str) {
        super();
        Checks.checkParameterNotNull(checkoutSetupPayload, 1);
        this.setupPayload = checkoutSetupPayload;
        // sdkData is not null-checked like the payload, so it may be null.
        this.sdkData = str;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Both fields are compared through Checks.areEqual, after the instanceof test has
            // ruled out other types.
            return (obj instanceof IABAdsMetaCheckoutPaymentsSDKDataExtension) && Checks.areEqual(this.setupPayload, ((IABAdsMetaCheckoutPaymentsSDKDataExtension) obj).setupPayload) && Checks.areEqual(this.sdkData, ((IABAdsMetaCheckoutPaymentsSDKDataExtension) obj).sdkData);
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.setupPayload.hashCode();
        String str = this.sdkData;
        // Uses the usual 31-multiplier combine with null mapped to 0: a payload hash of 2 and
        // sdkData "a" (hash 97) give 2*31+97 = 159, and null sdkData gives 62.
        return (hashCode * 31) + (str == null ? 0 : str.hashCode());
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterNotNull(parcel, 0);
        // The payload writes itself first and the string follows, so the parcel must be read back
        // in that same order.
        this.setupPayload.writeToParcel(parcel, i);
        parcel.writeString(this.sdkData);
    }
}
