package common;

/**
 * Registered with a flattened video view to hear its viewability.
 */
public interface ViewabilityListener {
}
