package internal;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * An IntentService whose work is in handleWork. Built with a context, it runs that work inline
 * (from a job or a receiver) with the context as its own; the platform never starts that instance.
 */
public abstract class BaseIntentService extends IntentService {
    public BaseIntentService(String name) {
        super(name);
    }

    public BaseIntentService(String name, Context context) {
        super(name);
        attachBaseContext(context);
    }

    /** Handles the intent, then releases the wake lock a WakefulReceiver took for it. */
    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            processIntent(intent);
        } finally {
            WakefulReceiver.completeWakefulIntent(intent);
        }
    }

    public void processIntent(Intent intent) {
        handleWork(intent);
    }

    public abstract void handleWork(Intent intent);
}
