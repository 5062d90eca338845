package internal;

/**
 * Loads the instance kept under its key in the key's scope; with no key or no scope there is
 * nothing kept, and it loads null.
 */
public final class DirectBindingLoader implements BindingLoader {
    public final BindingKey key;

    public DirectBindingLoader(BindingKey key) {
        this.key = key;
    }

    @Override
    public Object load() {
        return key == null || key.scope == null ? null : key.scope.instances.get(key.id);
    }
}
