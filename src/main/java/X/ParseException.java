package X;

import android.os.Parcel;

/**
 * A safe-parcel form that does not match what its reader expects.
 */
public final class ParseException extends RuntimeException {
    public ParseException(Parcel parcel, String message) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
