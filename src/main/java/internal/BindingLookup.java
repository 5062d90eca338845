package internal;

public final class BindingLookup {
    private BindingLookup() {
    }

    /** The registry's entry for id; a missing binding is an error in the injector's set-up. */
    public static Object lookup(int id, InjectorRegistry registry, InjectorScope scope) {
        Object binding = registry.bindings.get(id);
        if (binding == null) {
            throw new IllegalStateException("No binding for id " + id);
        }
        return binding;
    }
}
