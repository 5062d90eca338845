package internal;

import X._0Dm;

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

    /**
     * Routes an FBNS intent by its "receive_type": a message goes to handleWork; "registered" keeps
     * the token ("data"), "reg_error" and "unregistered" clear it.
     */
    public void processIntent(Intent intent) {
        String type = intent.getStringExtra("receive_type");
        if ("registered".equals(type) || "reg_error".equals(type) || "unregistered".equals(type)) {
            _0Dm.A0R("fbns_token", "registered".equals(type) ? intent.getStringExtra("data") : null);
        } else {
            handleWork(intent);
        }
    }

    public abstract void handleWork(Intent intent);
}
