package internal;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * The full-screen layer a bottom sheet sits in. The first hide (the sheet starts hidden) is not
 * reported to sheetListener; readyForHideCallback is set once it has passed.
 */
public class SheetView extends FrameLayout {
    public boolean shown;
    public boolean readyForHideCallback;
    public SheetListener sheetListener;

    public SheetView(Context context) {
        super(context);
    }

    /** The user flung the sheet down: the keyboard of a field in it goes away with it. */
    public static void onSwipedDown(SheetView sheetView) {
        InputMethodManager input = (InputMethodManager) sheetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(sheetView.getWindowToken(), 0);
        }
        sheetView.clearFocus();
    }
}
