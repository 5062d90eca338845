package X;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

/** Loads the media picker's items on its worker thread and hands them over on the main thread. */
public class ThumbnailManager {
    public final ThumbnailWorker worker = new ThumbnailWorker();
    /** Set once the picker let go of it; no load runs after that. */
    public volatile boolean released;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThumbnailManager() {
        worker.callback = this;
    }

    public void load(Context context, MediaLoadTask task) {
        if (!released) {
            worker.submit(context.getApplicationContext() != null ? context.getApplicationContext() : context, task);
        }
    }

    /** Called on the worker thread with a finished load. */
    void deliver(final MediaLoadTask task, final Cursor cursor) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                task.listener.onMediaLoaded(cursor);
            }
        });
    }
}
