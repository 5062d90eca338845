/*
 * Holds one process-wide SoundPool, built on first request, and lets the activity pause its
 * playing streams.
 */
package X;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * The app's short sound effects. A01 pauses those playing, when the activity pauses.
 */
public final class _0yQ {
    private static final _0yQ INSTANCE = new _0yQ();
    private SoundPool pool;

    public static _0yQ A00() {
        return INSTANCE;
    }

    public synchronized SoundPool pool() {
        // Synchronized, so concurrent first calls build one pool; at most two streams play
        // together.
        if (pool == null) {
            pool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        }
        return pool;
    }

    public synchronized void A01() {
        // Before any pool exists there is nothing to pause.
        if (pool != null) {
            pool.autoPause();
        }
    }
}
