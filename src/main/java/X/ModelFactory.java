package X;

/**
 * Builds a model object from the arguments of its creation.
 */
public interface ModelFactory {
    Object create(CreationArgs args);
}
