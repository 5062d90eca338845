package X;

import android.util.Log;

/**
 * Loads the key store ahead of the first key attestation, and marks when that is done.
 */
public final class KeyAttestationWarmupTask implements Runnable {
    @Override
    public void run() {
        try {
            ((KeyAttestation) LoggingController.sKeyAttestation.get()).warmUp();
        } catch (Exception e) {
            Log.w("KeyAttestation", "Key store warm-up failed", e);
        } finally {
            TimeSpentTracker.getInstance().markNow(ProfiloMarker.WARMUP_ATTESTATION_END);
        }
    }
}
