package X;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;

/** The background thread that runs the media picker's loads; results go to callback. */
public class ThumbnailWorker extends HandlerThread {
    /** Gets each finished load; null drops them. */
    public volatile ThumbnailManager callback;
    private Handler handler;

    public ThumbnailWorker() {
        super("media_picker_thumbnails");
    }

    /** Queues task; its result goes to the callback of the moment it ends. */
    public synchronized void submit(final Context context, final MediaLoadTask task) {
        if (handler == null) {
            start();
            handler = new Handler(getLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = task.query(context);
                ThumbnailManager target = callback;
                if (target != null) {
                    target.deliver(task, cursor);
                } else if (cursor != null) {
                    cursor.close();
                }
            }
        });
    }

    /** Drops the loads not yet started. */
    public synchronized void cancelAll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
