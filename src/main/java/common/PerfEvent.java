package common;

/**
 * Points in the module loads that the perf logger records.
 */
public enum PerfEvent {
    ARMADILLO_MSYS_LOAD_START,
    ARMADILLO_MSYS_LOAD_END,
    ARMADILLO_MODULARITY_CHECK_START,
    ARMADILLO_MODULARITY_CHECK_END,
    MNSHTTP_REFLECTION_START,
    MNSHTTP_REFLECTION_END
}
