package common;

/**
 * Fetches the app's network requests; the MNS-HTTP module supplies the implementation.
 */
public interface NetworkFetcher {
}
