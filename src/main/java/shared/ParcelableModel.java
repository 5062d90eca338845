package shared;

import android.os.Parcelable;

/**
 * Common base of the parcelable model classes. Each model writes its own fields in writeToParcel
 * and is read back by the creator index it names.
 */
public abstract class ParcelableModel implements Parcelable {
}
