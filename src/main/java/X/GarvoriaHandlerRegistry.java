package X;

/**
 * Garvoria's handlers, acting on the given view host.
 */
public final class GarvoriaHandlerRegistry {
    public final ViewHost viewHost;

    public GarvoriaHandlerRegistry(ViewHost viewHost) {
        this.viewHost = viewHost;
    }
}
