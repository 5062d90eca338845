/*
 * Makes a BottomSheetView the layout's root. Its cancelable and dismissOnTouchOutside fields and
 * its id are set before it is optionally attached to parent and sized to fill it. No child views
 * are built here; getView returns the sheet itself.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.BottomSheetView;
import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;

public class IabBottomsheetViewBinder
implements LayoutBinder {
    public final BottomSheetView bottomSheet;

    public IabBottomsheetViewBinder(Context context, ViewGroup parent, boolean attach) {
        LayoutUtils.init(context.getResources());
        this.bottomSheet = new BottomSheetView(context);
        this.bottomSheet.cancelable = false;
        this.bottomSheet.dismissOnTouchOutside = true;
        this.bottomSheet.setId(R.id.bottom_sheet_view);
        if (parent != null) {
            ViewGroup.LayoutParams bottomSheetLayoutParams;
            if (attach) {
                parent.addView(this.bottomSheet);
                bottomSheetLayoutParams = this.bottomSheet.getLayoutParams();
            } else {
                bottomSheetLayoutParams = LayoutUtils.createLayoutParams(parent);
            }
            // Both -1 (MATCH_PARENT), so the sheet's bounds cover the whole parent.
            bottomSheetLayoutParams.width = -1;
            bottomSheetLayoutParams.height = -1;
        }
        LayoutUtils.register(this.bottomSheet);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.bottomSheet;
    }
}
