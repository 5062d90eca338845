package X;

/**
 * Translates the app's English UI text for the user's language. Stand-in: the translation tables
 * come from the app's server, which this build does not have, so text stays as written.
 */
public final class StringLocalizer {
    private StringLocalizer() {
    }

    public static String localize(String text) {
        return text;
    }
}
