package internal;

/** An activity that shows the in-app browser in a bottom sheet. */
public interface BrowserHost {
    /** The browser sheet was hidden by the user. */
    void onBrowserSheetClosed();
}
