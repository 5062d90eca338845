package X;

/**
 * The default source of Garvoria definitions: those built into the app.
 */
public final class GarvoriaDefaultSource {
    public static final GarvoriaDefaultSource INSTANCE = new GarvoriaDefaultSource();

    private GarvoriaDefaultSource() {
    }
}
