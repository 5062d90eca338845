/*
 * A single shared bridge; getServiceLauncher hands out the one static ServiceLauncher, reached
 * through getInstance.
 */
package X;

/**
 * Where services reach the app's launchers.
 */
public final class ServiceBridge {
    private static final ServiceBridge INSTANCE = new ServiceBridge();

    private ServiceBridge() {
    }

    public static ServiceBridge getInstance() {
        return INSTANCE;
    }

    public ServiceLauncher getServiceLauncher() {
        return ServiceLauncher.instance;
    }
}
