package X;

/**
 * A downloadable module as the module manager describes it: its kind (3 is the MNS-HTTP network
 * module) and whether it is loaded while the app starts.
 */
public final class VoltronModule {
    public final int typeTag;
    public final boolean loadedOnStartup;

    public VoltronModule(int typeTag, boolean loadedOnStartup) {
        this.typeTag = typeTag;
        this.loadedOnStartup = loadedOnStartup;
    }

    public boolean isLoadedOnStartup() {
        return loadedOnStartup;
    }
}
