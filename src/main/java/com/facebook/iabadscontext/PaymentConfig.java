/*
 * Pairs a required payment mode string with a required list of supported container type strings.
 * Equality, hashing and the parcel form all take the list first and the mode second.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PaymentConfig extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(33);
    public final String paymentMode;
    public final List supportedContainerTypes;

    /**
     * The parameter order (mode, then list) is the reverse of the order used in equals, hashCode
     * and the parcel. Both values are passed to Checks.requireNonNullParameter, with the list as
     * parameter 1.
     */
    public PaymentConfig(String paymentMode, List supportedContainerTypes) {
        Checks.requireNonNullParameter(supportedContainerTypes, 1);
        Checks.requireNonNullParameter(paymentMode, 2);
        this.supportedContainerTypes = supportedContainerTypes;
        this.paymentMode = paymentMode;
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
        if (!(obj instanceof PaymentConfig)) {
            return false;
        }
        PaymentConfig paymentConfig = (PaymentConfig) obj;
        if (!Checks.areEqual(this.supportedContainerTypes, paymentConfig.supportedContainerTypes) || !Checks.areEqual(this.paymentMode, paymentConfig.paymentMode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1 under the List contract, so an empty list with mode "a" gives
        // 1 * 31 + 97 = 128.
        return (this.supportedContainerTypes.hashCode() * 31) + this.paymentMode.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentConfig(supportedContainerTypes=" + this.supportedContainerTypes + ", paymentMode=" + this.paymentMode + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        parcel.writeStringList(this.supportedContainerTypes);
        parcel.writeString(this.paymentMode);
    }
}
