package X;

/**
 * Holds one TTI marker logger.
 */
public final class TtiLoggerHolder {
    public final TtiMarkerLogger logger;

    public TtiLoggerHolder(TtiMarkerLogger logger) {
        this.logger = logger;
    }
}
