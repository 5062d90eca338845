/*
 * Immutable Parcelable that groups a PaymentConfig, an Availability and an optional ReceiverInfo.
 * paymentConfig and availability go through NullChecks in the constructor, but receiverInfo may be
 * null. equals, hashCode and toString cover all three fields. writeToParcel nests each part's own
 * parcel output in order, with a presence flag ahead of the receiver.
 */
package com.facebook.iabadscontext;

import X.AdsContextBase;
import X.NullChecks;
import X.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckoutSetupPayload extends AdsContextBase implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(15);
    public final Availability availability;
    public final PaymentConfig paymentConfig;
    public final ReceiverInfo receiverInfo;

    /**
     * Parameters arrive as availability then paymentConfig, but equals, hashCode and the parcel
     * layout all start with paymentConfig.
     */
    public CheckoutSetupPayload(Availability availability, PaymentConfig paymentConfig, ReceiverInfo receiverInfo) {
        super();
        NullChecks.checkNotNullParameter(paymentConfig, 1);
        NullChecks.checkNotNullParameter(availability, 2);
        this.paymentConfig = paymentConfig;
        this.availability = availability;
        this.receiverInfo = receiverInfo;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CheckoutSetupPayload) {
                CheckoutSetupPayload checkoutSetupPayload = (CheckoutSetupPayload) obj;
                if (!(NullChecks.areEqual(this.paymentConfig, checkoutSetupPayload.paymentConfig) && NullChecks.areEqual(this.availability, checkoutSetupPayload.availability) && NullChecks.areEqual(this.receiverInfo, checkoutSetupPayload.receiverInfo))) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // paymentConfig is folded in first, then availability, each step times 31. A null
        // receiverInfo adds 0, so in that case only the first two fields decide the hash.
        int hashCode = ((this.paymentConfig.hashCode() * 31) + this.availability.hashCode()) * 31;
        ReceiverInfo receiverInfo2 = this.receiverInfo;
        return hashCode + (receiverInfo2 == null ? 0 : receiverInfo2.hashCode());
    }

    public final String toString() {
        return "CheckoutSetupPayload(paymentConfig=" + this.paymentConfig + ", availability=" + this.availability + ", receiverInfo=" + this.receiverInfo + ')';
    }

    public final void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkNotNullParameter(parcel, 0);
        this.paymentConfig.writeToParcel(parcel, i);
        this.availability.writeToParcel(parcel, i);
        ReceiverInfo receiverInfo2 = this.receiverInfo;
        // A missing receiver is written as a lone int 0, and a present one as int 1 followed by
        // its own fields. A reader therefore has to check the flag before reading further.
        if (receiverInfo2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        receiverInfo2.writeToParcel(parcel, i);
    }
}
