/*
 * Redraws the given app widgets on whatever thread runs the task. It refreshes the shared
 * WidgetData, joins as many of the newest notifications as the widget's height allows into one
 * text block, sets a tap to launch the app and pushes the views. It then stores the sync time and
 * the content flag and logs a widget_update event. The finish callback sits in the finally block,
 * so it also runs after an early return or an exception.
 */
package common;

import X.AnalyticsEvent;
import X.EventPriority;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.facebook.lite.R;

/**
 * Redraws notification widgets: fetches the widget data, renders as many items as the widget's
 * height (from options, in dp) has room for, and records the sync. The finish callback, if any,
 * runs last in every case.
 */
public final class WidgetUpdateTask implements Runnable {
    private static final int ITEM_HEIGHT_DP = 36;

    private final Context context;
    private final Bundle options;
    private final Runnable finishCallback;
    private final Integer reason;
    private final int[] widgetIds;

    public WidgetUpdateTask(Context context, Bundle options, Runnable finishCallback, Integer reason,
            int[] widgetIds) {
        this.context = context;
        this.options = options;
        this.finishCallback = finishCallback;
        this.reason = reason;
        this.widgetIds = widgetIds;
    }

    @Override
    public void run() {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // With no manager, nothing is fetched, stored or logged, but the finish callback still
            // runs.
            if (manager == null) {
                return;
            }
            WidgetData data = WidgetData.getInstance();
            data.fetch(context);
            // 144 dp is used when there is no options bundle or the bundle holds no minimum
            // height.
            int heightDp = options == null ? 144 : options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 144);
            // The number of rows is height/36 minus one, clamped to 1..5. For example, 144 dp
            // gives 4-1=3 items, 60 dp gives 0 raised to 1, and 300 dp gives 7 capped at 5.
            int room = Math.max(1, Math.min(WidgetData.MAX_ITEMS, heightDp / ITEM_HEIGHT_DP - 1));
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < Math.min(room, data.items.size()); i++) {
                WidgetItem item = data.items.get(i);
                if (text.length() > 0) {
                    text.append('\n');
                }
                // An empty title leaves just the text; otherwise the line reads "title: text".
                text.append(item.title.isEmpty() ? item.text : item.title + ": " + item.text);
            }
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notif_widget_initial);
            // With no items, the widget shows the empty-state string instead of blank text.
            if (text.length() == 0) {
                views.setTextViewText(R.id.notif_widget_items, context.getString(R.string.notif_widget_empty));
            } else {
                views.setTextViewText(R.id.notif_widget_items, text);
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Without a launch intent, the widget gets no tap action.
            if (launch != null) {
                views.setOnClickPendingIntent(R.id.notif_widget_root,
                        PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            manager.updateAppWidget(widgetIds, views);
            AppState.putLong("fblite_small_widget_last_sync_time", System.currentTimeMillis());
            // Records whether there was any item to show; WidgetLoggingContext reads this flag
            // back.
            AppState.putBoolean("fblite_small_widget_rendering_content", !data.items.isEmpty());
            AnalyticsEvent event = new NamedAnalyticsEvent("widget_update");
            // A null reason is logged as -1.
            event.putInt("reason", reason == null ? -1 : reason);
            event.putInt("item_count", data.items.size());
            AnalyticsEvent.logTo(event, EventPriority.BEST_EFFORT);
        } finally {
            if (finishCallback != null) {
                finishCallback.run();
            }
        }
    }
}
