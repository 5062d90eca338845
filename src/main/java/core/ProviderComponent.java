package core;

/**
 * A component that stands for another provider.
 */
public class ProviderComponent {
    public final LazyProvider provider;

    public ProviderComponent(LazyProvider provider) {
        this.provider = provider;
    }
}
