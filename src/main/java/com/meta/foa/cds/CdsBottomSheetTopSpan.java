package com.meta.foa.cds;

import android.os.Parcelable;

/**
 * How far from the top of the screen a bottom sheet may reach. Each kind is a Parcelable subclass.
 */
public abstract class CdsBottomSheetTopSpan implements Parcelable {
}
