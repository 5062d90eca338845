package internal;

/**
 * A binding id, in the scope it is kept in (null for the application's).
 */
public final class BindingKey {
    public final InjectorScope scope;
    public final int id;

    public BindingKey(InjectorScope scope, int id) {
        this.scope = scope;
        this.id = id;
    }

    public BindingKey(int id) {
        this(null, id);
    }
}
