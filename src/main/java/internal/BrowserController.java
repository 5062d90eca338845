package internal;

/**
 * The in-app browser shown in a sheet: its current visit (null between visits) and the container
 * of its chrome (null until laid out).
 */
public class BrowserController {
    public BrowserSession session;
    public ChromeContainer chromeContainer;
}
