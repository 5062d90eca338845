package X;

/**
 * Handles mentions in Garvoria text.
 */
public final class MentionHandler {
}
