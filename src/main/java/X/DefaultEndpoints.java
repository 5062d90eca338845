package X;

/**
 * Stand-in for the built-in server endpoints of each host tier: this build has no server of its
 * own, so no tier has a default and an early connection goes only where the preferences say.
 */
public final class DefaultEndpoints {
    private DefaultEndpoints() {
    }

    /** Always null: no built-in endpoint. */
    public static ConnectionEndpoint forTier(HostTier tier) {
        return null;
    }
}
