package internal;

/** One visit of the in-app browser, from opening to closing. */
public class BrowserSession {
    /** Whether the user closed the browser by hiding its sheet. */
    public boolean closedBySheet;
}
