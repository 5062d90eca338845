package X;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Keeps the latest cellular signal level (0 to 4; -1 until known).
 */
public final class _1TQ extends PhoneStateListener {
    public volatile int A00 = -1;

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        A00 = signalStrength.getLevel();
    }
}
