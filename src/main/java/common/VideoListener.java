package common;

/**
 * A listener a flattened video view keeps for its owner; the view calls nothing on it.
 */
public interface VideoListener {
}
