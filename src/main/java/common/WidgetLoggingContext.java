/*
 * Builds the extras that go with each widget analytics event, from stored AppState flags and the
 * item count of the shared WidgetData.
 */
package common;

import X.EventExtras;

/**
 * The widget's state that goes with each of its analytics events.
 */
public final class WidgetLoggingContext {
    private WidgetLoggingContext() {
    }

    public static EventExtras create() {
        EventExtras extras = new EventExtras();
        extras.put("widget_placed", AppState.getBoolean("fblite_small_widget_placed", false));
        extras.put("rendering_content", AppState.getBoolean("fblite_small_widget_rendering_content", false));
        // This is -1 when no sync has ever been recorded.
        extras.put("last_sync_time", AppState.getLong("fblite_small_widget_last_sync_time", -1L));
        WidgetData data = WidgetData.getInstance();
        // Items stay null until the first fetch, which counts as 0.
        extras.put("item_count", data.items == null ? 0 : data.items.size());
        return extras;
    }
}
