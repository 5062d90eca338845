package internal;

/** The in-app browser as shown in a bottom sheet, with the options it was opened with. */
public class BrowserSheetHost {
    public final BrowserSheetOptions options;
    public final BrowserController browserController;
    /** Whether the sheet is fully expanded. */
    public boolean expanded;

    public BrowserSheetHost(BrowserSheetOptions options, BrowserController browserController) {
        this.options = options;
        this.browserController = browserController;
    }

    public static void setExpanded(BrowserSheetHost host, boolean expanded) {
        host.expanded = expanded;
    }
}
