package X;

/**
 * Wraps the app's Garvoria delegate for the host adapter.
 */
public final class GarvoriaDelegateWrapper {
    public final GarvoriaDelegate delegate;

    public GarvoriaDelegateWrapper(GarvoriaDelegate delegate) {
        this.delegate = delegate;
    }
}
