package X;

import java.util.Objects;

/**
 * Identifies a media asset within an upload session: the session and the asset's index in it.
 */
public final class AssetKey {
    public final String sessionId;
    public final int index;

    public AssetKey(String sessionId, int index) {
        this.sessionId = sessionId;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetKey)) {
            return false;
        }
        AssetKey key = (AssetKey) other;
        return index == key.index && Objects.equals(sessionId, key.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, index);
    }
}
