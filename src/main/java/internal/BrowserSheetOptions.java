package internal;

/**
 * How a browser sheet is shown: the surface it opens from, and what to run when it becomes fully
 * expanded, collapsed or half expanded (each may be null).
 */
public class BrowserSheetOptions {
    public String surface;
    public Runnable onExpanded;
    public Runnable onCollapsed;
    public Runnable onHalfExpanded;
}
