/*
 * Abstract BottomSheetListener subtype that declares no members of its own.
 */
package com.garvoria.foa.cds.bottomsheet;

import X.BottomSheetListener;

public abstract class CDSGarvoriaBottomSheetStore$maybeRegisterBottomSheet$1 implements BottomSheetListener {
}
