package X;

import android.os.Parcel;
import android.os.Parcelable;

import com.meta.foa.cds.CdsBottomSheetDimmingBehaviour$Default;

/**
 * Creator of the stateless parcelables, which are written as the single int 1: reading one gives
 * back the shared instance.
 */
public final class DefaultCreatorFactory implements Parcelable.Creator {
    public final int type;

    public DefaultCreatorFactory(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (type == 14) {
            parcel.readInt();
            return CdsBottomSheetDimmingBehaviour$Default.DEFAULT;
        }
        throw new IllegalStateException("No parcelable class for index " + type);
    }

    @Override
    public Object[] newArray(int size) {
        if (type == 14) {
            return new CdsBottomSheetDimmingBehaviour$Default[size];
        }
        throw new IllegalStateException("No parcelable class for index " + type);
    }
}
