package common;

/**
 * The app's separately loaded modules, under the names the module loader knows them by.
 */
public enum AppModule {
    MSYS("msys"),
    MNSHTTP("mnshttp"),
    SEARCH("search"),
    STORIES("stories"),
    UNITY("unity"),
    VIDEO("video"),
    CAA("caa"),
    COMPOSER("composer"),
    CORE("core"),
    FALLBACK("fallback"),
    FIZZ("fizz"),
    GAMES("games"),
    MEDIA("media"),
    PAYMENTS("payments"),
    PROFILO("profilo"),
    SCOPE("scope");

    public final String moduleName;

    AppModule(String moduleName) {
        this.moduleName = moduleName;
    }

    /** The module with this name, or null for an unknown name. */
    public static AppModule fromName(String name) {
        for (AppModule module : values()) {
            if (module.moduleName.equals(name)) {
                return module;
            }
        }
        return null;
    }
}
