package X;

/**
 * Threads a periodic regression can target, by the name the config uses.
 */
public enum _1VO {
    MAIN("main"),
    EVENT("event");

    public final String A00;

    _1VO(String name) {
        this.A00 = name;
    }
}
