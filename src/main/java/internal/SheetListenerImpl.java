package internal;

/** Links a SheetView to the browser sheet it shows. */
public class SheetListenerImpl implements SheetListener {
    public final BrowserSheetHost host;

    public SheetListenerImpl(BrowserSheetHost host) {
        this.host = host;
    }
}
