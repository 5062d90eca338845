package X;

/**
 * Helper for the fixed actions of the bottom bar when browsing with a post.
 */
public class BwPStaticActionHelper {
}
