package X;

/**
 * Kinds of periodic regression, by the name the config uses.
 */
public enum _1VP {
    SLEEP("sleep"),
    BUSY_LOOP("busy_loop");

    public final String A00;

    _1VP(String name) {
        this.A00 = name;
    }
}
