package internal;

/** What a SheetView tells about its sheet; SheetListenerImpl passes it to a BrowserSheetHost. */
public interface SheetListener {
}
