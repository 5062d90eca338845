package common;

import shared.ParcelableModel;

/**
 * Another name of the parcelable model base, {@link ParcelableModel}.
 */
public abstract class BaseDataModel extends ParcelableModel {
}
