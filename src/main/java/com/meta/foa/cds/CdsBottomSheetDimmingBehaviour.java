package com.meta.foa.cds;

import android.os.Parcelable;

/**
 * How a bottom sheet dims what lies behind it. Each kind is a Parcelable subclass.
 */
public abstract class CdsBottomSheetDimmingBehaviour implements Parcelable {
}
