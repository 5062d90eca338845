package X;

/**
 * Renders Garvoria screens. The int argument is unused; callers pass 0.
 */
public final class GarvoriaRender {
    public GarvoriaRender(int unused) {
    }
}
