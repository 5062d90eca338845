package X;

import com.facebook.lite.rtc.impl.service.RtcService;

/**
 * Starts RtcService's call handling once the RTC module has loaded, unless the service is gone.
 */
public final class ServiceInitTask implements Runnable {
    private final RtcService service;

    public ServiceInitTask(RtcService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!service.destroyed && service.handler == null) {
            RtcService.startHandlerThread(service);
        }
    }
}
