package X;

import com.facebook.lite.garvoria.LiteGarvoriaManager;

/**
 * What Garvoria was initialized with: the manager and the component extension providers.
 */
public final class GarvoriaInitializer {
    public final LiteGarvoriaManager manager;
    public final ExtensionsProvider secondaryProvider;
    public final ExtensionsProvider[] defaultProviders;

    public GarvoriaInitializer(LiteGarvoriaManager manager, ExtensionsProvider secondaryProvider, ExtensionsProvider... defaultProviders) {
        this.manager = manager;
        this.secondaryProvider = secondaryProvider;
        this.defaultProviders = defaultProviders;
    }
}
