package X;

/**
 * Gives Garvoria components their query store, through the manager's store provider.
 */
public final class GarvoriaComponentProvider {
    public final LiteComponentQueryStoreProvider queryStoreProvider;

    public GarvoriaComponentProvider(LiteComponentQueryStoreProvider queryStoreProvider) {
        this.queryStoreProvider = queryStoreProvider;
    }
}
