/*
 * Keeps a shared static flag of whether removable storage is mounted; each broadcast rewrites it
 * and passes it on under the key external_storage_mounted.
 */
package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows whether removable storage is mounted.
 */
public final class _1TO extends BroadcastReceiver {
    /**
     * Starts true, so readers see storage as mounted before any broadcast arrives; volatile so
     * other threads see each write.
     */
    public static volatile boolean mounted = true;
    public final int A00;

    public _1TO(int variant) {
        this.A00 = variant;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the media-mounted action sets true; any other action received sets false.
        mounted = Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction());
        _0FN.A03("external_storage_mounted", mounted);
    }
}
