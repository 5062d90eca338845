package X;

/**
 * Which page of the app a log line or mark belongs to: its name and when it was opened.
 */
public class PageInfo {
    public volatile String pageName;
    public volatile long openedAtMs;

    public PageInfo() {
    }

    public PageInfo(String pageName) {
        this.pageName = pageName;
        this.openedAtMs = System.currentTimeMillis();
    }
}
