package X;

/**
 * What attribute fetches run with: the attribute registry and the clock that times them.
 */
public final class AttributeContext {
    public final AttributeRegistry registry;
    public final Ticker ticker;

    public AttributeContext(AttributeRegistry registry, Ticker ticker) {
        this.registry = registry;
        this.ticker = ticker;
    }
}
