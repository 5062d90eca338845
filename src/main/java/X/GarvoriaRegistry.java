package X;

/**
 * Garvoria's definitions: where they come from and the resources and types they use. instance
 * and factory are guarded by the class lock; factory starts as the default factory.
 */
public final class GarvoriaRegistry {
    public static GarvoriaRegistry instance;
    public static GarvoriaFactory factory = new GarvoriaFactory();

    public final GarvoriaDefaultSource source;
    public final GarvoriaResourceRegistry resources;
    public final GarvoriaTypeRegistry types;

    public GarvoriaRegistry(GarvoriaDefaultSource source, GarvoriaResourceRegistry resources, GarvoriaTypeRegistry types) {
        this.source = source;
        this.resources = resources;
        this.types = types;
    }
}
