package internal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The dimmed backdrop behind a browser sheet, told when the sheet is hidden (it is then hidden
 * too). chromeHolder, when set, gives the browser whose header fades with the sheet.
 */
public class SheetController extends FrameLayout implements DismissCallback {
    public boolean fullyExpanded;
    public ChromeHolder chromeHolder;

    public SheetController(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
    }

    @Override
    public void onDismiss() {
        fullyExpanded = false;
        clearFocus();
    }
}
