/*
 * One Parcelable.Creator serves four bottom-sheet value classes. The type chosen at construction
 * decides both which class createFromParcel builds and which array class newArray allocates, so
 * the two switches must list the same indexes. A type outside 94 to 97 is only rejected when one
 * of these methods is first called, with an IllegalStateException.
 */
package X;

import android.os.Parcel;
import android.os.Parcelable;

import com.meta.foa.cds.CdsBottomSheetDimmingBehaviour$FixedAlpha;
import com.meta.foa.cds.CdsBottomSheetTopSpan$Dp;
import com.meta.foa.cds.CdsBottomSheetTopSpan$ScreenPercent;
import com.meta.foa.cds.CdsOpenScreenConfig$BottomSheetMargins;

/**
 * Creator of the small bottom-sheet value classes; the index picks the class, and each branch
 * reads what that class's writeToParcel writes.
 */
public final class ValueCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed for the life of this creator; both switches branch on it.
     */
    public final int type;

    public ValueCreatorFactory(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 94:
                return new CdsBottomSheetDimmingBehaviour$FixedAlpha(parcel.readFloat());
            case 95:
                return new CdsBottomSheetTopSpan$Dp(parcel.readInt());
            case 96:
                return new CdsBottomSheetTopSpan$ScreenPercent(parcel.readFloat());
            // Four ints are read in sequence as start, top and end, then the last one is passed as
            // the fourth argument; reading them in another order would silently swap margins.
            case 97: {
                int start = parcel.readInt();
                int top = parcel.readInt();
                int end = parcel.readInt();
                return new CdsOpenScreenConfig$BottomSheetMargins(start, top, end, parcel.readInt());
            }
            default:
                throw new IllegalStateException("No parcelable class for index " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of the same class that createFromParcel builds for this type.
        switch (type) {
            case 94:
                return new CdsBottomSheetDimmingBehaviour$FixedAlpha[size];
            case 95:
                return new CdsBottomSheetTopSpan$Dp[size];
            case 96:
                return new CdsBottomSheetTopSpan$ScreenPercent[size];
            case 97:
                return new CdsOpenScreenConfig$BottomSheetMargins[size];
            default:
                throw new IllegalStateException("No parcelable class for index " + type);
        }
    }
}
