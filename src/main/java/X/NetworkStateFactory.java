package X;

import com.facebook.lite.ClientApplication;

import java.util.function.Supplier;

/**
 * Makes the app's network state object; variant 0, the only one, is the network tracker.
 */
public final class NetworkStateFactory implements Supplier<Object> {
    private final int variant;

    public NetworkStateFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object get() {
        if (variant == 0) {
            return ClientApplication._lambda$initGlobalLiteDeps$14();
        }
        throw new IllegalArgumentException("Unknown network state variant " + variant);
    }
}
