package X;

/**
 * Gives screen specs numeric screen ids and looks the specs up again by id.
 */
public interface ScreenIdTranslator {
    /** The spec registered under screenId, or null. */
    GarvoriaScreenSpec get(int screenId);

    /**
     * Registers spec under a new screen id and returns it; with a transaction key already seen,
     * returns that transaction's id instead.
     */
    int translate(GarvoriaScreenSpec spec, Long transactionKey);
}
