package X;

/**
 * The blocklist's answer for a URI: whether it is blocked, and the rule that decided (or null).
 */
public final class BlockResult {
    public final BlockRule rule;
    public final boolean blocked;

    public BlockResult(BlockRule rule, boolean blocked) {
        this.rule = rule;
        this.blocked = blocked;
    }
}
