package common;

/**
 * A notification as the widget lists it. trackingInfo is its logging parameters, as JSON.
 */
public final class WidgetItem {
    public final String title;
    public final String text;
    public final long time;
    public final String trackingInfo;

    public WidgetItem(String title, String text, long time, String trackingInfo) {
        this.title = title;
        this.text = text;
        this.time = time;
        this.trackingInfo = trackingInfo;
    }
}
