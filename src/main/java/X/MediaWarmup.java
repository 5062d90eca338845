package X;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaCodecList;

/**
 * Loads the device's media codec list ahead of the first video, so that playback starts sooner.
 * Enabled only on devices that are not low on memory.
 */
public final class MediaWarmup {
    public volatile boolean enabled;
    public volatile boolean warmedUp;

    /** Reads again whether the device can spare the memory. */
    public void refresh() {
        ActivityManager manager = (ActivityManager) AppContextProvider.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        enabled = manager != null && !manager.isLowRamDevice();
    }

    public synchronized void warmUp() {
        if (warmedUp) {
            return;
        }
        new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        warmedUp = true;
    }
}
