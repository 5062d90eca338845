package X;

import android.util.LongSparseArray;

import java.util.concurrent.CountDownLatch;

/**
 * The latches media uploads wait on, by media id. Not synchronized: callers lock the registry.
 */
public class MediaLatchRegistry extends LongSparseArray<CountDownLatch> {
}
