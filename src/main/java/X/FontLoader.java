package X;

/**
 * Loads Garvoria's first two fonts; FontRegistry loads the rest.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static void loadFontA(Integer priority) {
        FontRegistry.load(0, priority);
    }

    public static void loadFontB(Integer priority) {
        FontRegistry.load(1, priority);
    }
}
