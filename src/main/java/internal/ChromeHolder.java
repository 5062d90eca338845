package internal;

/** Gives a sheet access to the browser whose chrome it shows and hides. */
public class ChromeHolder {
    public final BrowserController browser;

    public ChromeHolder(BrowserController browser) {
        this.browser = browser;
    }
}
