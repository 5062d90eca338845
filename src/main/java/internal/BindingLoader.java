/*
 * Yields a binding's instance; implementations may return one kept in a scope, or null.
 */
package internal;

public interface BindingLoader {
    Object load();
}
