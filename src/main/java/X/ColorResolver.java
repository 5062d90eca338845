package X;

/** The colour of each role in the current (light or dark) theme. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(ColorRole role) {
        boolean dark = Theme.isDarkMode();
        switch (role) {
            case PRIMARY_TEXT:
                return dark ? 0xFFE4E6EB : 0xFF050505;
            case SURFACE_BACKGROUND:
            default:
                return dark ? 0xFF242526 : 0xFFFFFFFF;
        }
    }
}
