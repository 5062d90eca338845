package com.facebook.lite.storagemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.lite.util.LayoutBuilder.ManageStorageItemV2ViewBinder;

/**
 * One storage category row of the manage-storage screen (label, size and a check mark) that can
 * be checked to pick the category for clearing. It starts unchecked.
 */
public class ClearStorageCheckbox extends FrameLayout {
    private static final int CHECKED_COLOR = 0xFF1877F2;
    private static final int UNCHECKED_COLOR = 0xFFCED0D4;

    public final ManageStorageItemV2ViewBinder row;
    public boolean checked;

    public ClearStorageCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new ManageStorageItemV2ViewBinder(context, this, true);
        uncheck();
    }

    public static void check(ClearStorageCheckbox checkbox) {
        checkbox.checked = true;
        checkbox.row.checkmarkView.setBackgroundColor(CHECKED_COLOR);
    }

    public void uncheck() {
        checked = false;
        row.checkmarkView.setBackgroundColor(UNCHECKED_COLOR);
    }
}
