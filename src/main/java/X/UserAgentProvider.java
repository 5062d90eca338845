package X;

/**
 * The User-Agent of the app's own HTTP requests (see common.UserAgentProvider).
 */
public final class UserAgentProvider {
    public String get() {
        return common.UserAgentProvider.get();
    }
}
