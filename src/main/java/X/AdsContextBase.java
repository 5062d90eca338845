package X;

import shared.ParcelableModel;

/**
 * Another name of the parcelable model base, {@link ParcelableModel}.
 */
public abstract class AdsContextBase extends ParcelableModel {
}
