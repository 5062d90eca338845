package zoo.constant;

/**
 * Fixed values of the zoo classes.
 */
public final class Constant {
    /** Client id under which the app's remote config is fetched and decoded. */
    public static final String CLIENT_ID_CM = "cm";

    /**
     * Addresses of the remote config file, tried in this order. The config service is not part of
     * this build, so none is set: a fetch then finds nothing, and values come from the local
     * Settings (see CmMPKey).
     */
    public static final String CM_CONFIG_URL_1 = "";
    public static final String CM_CONFIG_URL_2 = "";
    public static final String CM_CONFIG_URL_ORIGIN = "";

    private Constant() {
    }
}
