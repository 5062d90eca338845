package X;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the safe-parcel form: an object header (id 20293 and the byte size of the object), then
 * fields that each start with a header int holding the field id in its low 16 bits and the byte
 * size in its high 16 bits (0xFFFF there means the size follows as its own int). A field of size
 * 0 stands for null.
 */
public final class SafeParcelReader {
    private static final int OBJECT_HEADER = 20293;

    private SafeParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int A00(Parcel parcel) {
        int header = parcel.readInt();
        int size = A01(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new ParseException(parcel, "Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException(parcel, "Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** The byte size of the field whose header this is. */
    public static int A01(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static Bundle A02(Parcel parcel, int header) {
        int size = A01(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static Object A03(Parcel parcel, Parcelable.Creator creator, int header) {
        int size = A01(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String A04(Parcel parcel, int header) {
        int size = A01(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList A05(Parcel parcel, Parcelable.Creator creator, int header) {
        int size = A01(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return list;
    }

    /** Checks that the fields ended exactly where the object header said. */
    public static void A06(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException(parcel, "Overread allowed size end=" + end);
        }
    }

    /** Skips a field this reader does not know. */
    public static void A07(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + A01(parcel, header));
    }

    /** Reads the field's size and checks that it is the expected one. */
    public static void A08(Parcel parcel, int header, int expectedSize) {
        int size = A01(parcel, header);
        if (size != expectedSize) {
            String hex = Integer.toHexString(size);
            throw new ParseException(parcel,
                    "Expected size " + expectedSize + " got " + size + " (0x" + hex + ")");
        }
    }

    public static boolean A09(Parcel parcel, int header) {
        A08(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static Object[] A0A(Parcel parcel, Parcelable.Creator creator, int header) {
        int size = A01(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return array;
    }
}
