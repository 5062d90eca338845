/*
 * Holds one media item to upload. The constructor fixes its identity: where it came from, its
 * kind, id, thumbnail and file paths, time, orientation and whether it was transcoded. The other
 * public fields stay at their defaults until callers set them. extras is only ever changed in
 * place by setExtras.
 */
package X;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One media item to upload: where it came from, its kind, its files and how it is shown.
 */
public final class MediaUploadRequest extends MediaUploadBase {
    public final MediaSource source;
    public final MediaType mediaType;
    public final String mediaId;
    public final String thumbnailPath;
    public final String fileName;
    public final long timestamp;
    public final short orientation;
    public final boolean isTranscoded;
    /**
     * The reference is final, so setExtras clears and refills this same map instead of replacing
     * it.
     */
    public final Map<Object, Object> extras = new HashMap<>();
    public List attachments;
    public AssetKey assetKey;
    public boolean isPrivate;
    public boolean hasAudio;
    public boolean isSilent;
    public float aspectRatio;
    public String caption;
    public EditState editState;
    public Map extraData;
    public Map overlays;
    public boolean isSkipped;

    public MediaUploadRequest(MediaSource source, MediaType mediaType, String mediaId, String thumbnailPath,
            String fileName, long timestamp, short orientation, boolean isTranscoded) {
        this.source = source;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.thumbnailPath = thumbnailPath;
        this.fileName = fileName;
        this.timestamp = timestamp;
        this.orientation = orientation;
        this.isTranscoded = isTranscoded;
    }

    /** Replaces the extras with the given ones; only allowedKeys when that is not null. */
    public void setExtras(Map<?, ?> newExtras, Set<?> allowedKeys) {
        // Clearing first means a null newExtras leaves extras empty, and keys missing from
        // newExtras are dropped.
        extras.clear();
        if (newExtras != null) {
            for (Map.Entry<?, ?> entry : newExtras.entrySet()) {
                // Example: newExtras {a=1, b=2} with allowedKeys {a} leaves {a=1}; with a null
                // allowedKeys both entries are kept.
                if (allowedKeys == null || allowedKeys.contains(entry.getKey())) {
                    extras.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
