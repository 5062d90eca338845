package X;

import android.os.Parcel;
import android.os.Parcelable;

import com.meta.foa.cds.CdsOpenScreenDismissCallback;

/**
 * The dismiss callback that does nothing. It has no state: it is written as the single int 1,
 * and reading it back gives the shared INSTANCE.
 */
public final class NoDismissCallback implements CdsOpenScreenDismissCallback {
    public static final NoDismissCallback INSTANCE = new NoDismissCallback();

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public Object[] newArray(int size) {
            return new NoDismissCallback[size];
        }
    };

    private NoDismissCallback() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}
