package internal;

/**
 * How a binding is made: id is the binding it resolves to (-1 for none), and hasParent says the
 * instance comes from the provider registered under that id.
 */
public final class BindingInfo {
    public final Integer id;
    public final boolean hasParent;

    public BindingInfo(Integer id, boolean hasParent) {
        this.id = id;
        this.hasParent = hasParent;
    }
}
