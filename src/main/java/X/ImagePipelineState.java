package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the image pipeline's native library is still waiting to be loaded.
 */
public final class ImagePipelineState {
    public static final AtomicBoolean pending = new AtomicBoolean(true);

    private ImagePipelineState() {
    }
}
