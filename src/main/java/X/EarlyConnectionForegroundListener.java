package X;

import com.facebook.lite.ClientApplication;

/**
 * After a background start, starts the early connection when a main entry point first comes to
 * the foreground.
 */
public final class EarlyConnectionForegroundListener implements ForegroundListener {
    private final ClientApplication application;

    public EarlyConnectionForegroundListener(ClientApplication application) {
        this.application = application;
    }

    @Override
    public void onForeground() {
        ClientApplication.access$700(application, ConnectionTrigger.MAIN_ENTRY_POINT_FOREGROUND).run();
    }

    @Override
    public void onBackground() {
    }
}
