/*
 * Holds one BindingLoader, set at construction and never replaced.
 */
package internal;

public final class LoaderHolder {
    public final BindingLoader loader;

    public LoaderHolder(BindingLoader loader) {
        this.loader = loader;
    }
}
