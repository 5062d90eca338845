package X;

import com.facebook.lite.ClientApplication;

/**
 * Runs when the fizz module's non-blocking load is over: marks the end of the load.
 */
public final class FizzLoadCallback implements Runnable {
    public final ClientApplication application;
    public final int kind;

    public FizzLoadCallback(ClientApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        TimeSpentTracker.getInstance().markCustom("non_blocking_fizz_load_end");
    }
}
