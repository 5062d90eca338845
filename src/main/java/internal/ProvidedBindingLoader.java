package internal;

/**
 * Loads from a provider, keeping the instance in the key's scope when there is one.
 */
public final class ProvidedBindingLoader implements BindingLoader {
    public final BindingKey key;
    public final BindingProvider provider;

    public ProvidedBindingLoader(BindingKey key, BindingProvider provider) {
        this.key = key;
        this.provider = provider;
    }

    @Override
    public Object load() {
        if (key == null || key.scope == null) {
            return provider.get();
        }
        return key.scope.instances.computeIfAbsent(key.id, id -> provider.get());
    }
}
