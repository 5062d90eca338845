package X;

/**
 * What an application model depends on besides the application, handed to it by its factory.
 */
public interface ModelDependency {
}
