package X;

/**
 * Single sign-on helpers, shared through LoggingController.
 */
public final class SsoUtil {
}
