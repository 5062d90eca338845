package X;

/**
 * Base of the delegates that do a content provider's work; it keeps the provider that hosts it.
 */
public abstract class BaseDelegateProvider {
    public final DelegateHost host;

    public BaseDelegateProvider(DelegateHost host) {
        this.host = host;
    }
}
