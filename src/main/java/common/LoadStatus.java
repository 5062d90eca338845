package common;

/**
 * Outcomes of loading a module's manager. Boxed once here, so that callers may compare a cached
 * result with == (and a null result compares unequal instead of failing).
 */
public final class LoadStatus {
    public static final Integer SUCCESS = 0;
    public static final Integer FAILED_MODULE_NOT_LOADED = 1;
    public static final Integer FAILED_CLASS_INITIALIZATION = 2;
    public static final Integer FAILED_DUMMY_PROVIDER = 3;

    private LoadStatus() {
    }
}
