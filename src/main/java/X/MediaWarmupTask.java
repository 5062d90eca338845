/*
 * Runs warmUp on the given warm-up; repeated runs do nothing once warmUp has finished.
 */
package X;

/**
 * Runs the media warm-up.
 */
public final class MediaWarmupTask implements Runnable {
    private final MediaWarmup mediaWarmup;

    public MediaWarmupTask(MediaWarmup mediaWarmup) {
        this.mediaWarmup = mediaWarmup;
    }

    @Override
    public void run() {
        mediaWarmup.warmUp();
    }
}
