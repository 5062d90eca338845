/*
 * Accelerometer readings become rage-shake reports: each reading over the threshold counts as a
 * shake, and the third within the window calls the listener. The constructor registers at once;
 * A01 stops listening.
 */
package X;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Detects a rage shake: three strong shakes within 1.5 s. It listens from creation until A01.
 */
public final class _0iQ implements SensorEventListener {
    private static final float THRESHOLD_G = 2.7f;
    private static final long WINDOW_MS = 1500L;
    private static final int SHAKES = 3;

    private final SensorManager sensors;
    private final _0iP listener;
    private final _0EB bugReporter;
    private long firstShakeMs;
    private int shakes;

    public _0iQ(Context context, _0iP listener, _0EB bugReporter) {
        this.sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
        this.bugReporter = bugReporter;
        A00();
    }

    public void A00() {
        if (sensors != null) {
            Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void A01() {
        if (sensors != null) {
            sensors.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity gives g units, so a device at rest reads about 1 g against
        // the 2.7 threshold.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        if (Math.sqrt(x * x + y * y + z * z) < THRESHOLD_G) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A window opens on the first shake or once the current one is older than 1.5 s. Shakes at
        // 0, 900 and 1400 ms fire; at 0, 900 and 1600 ms the third restarts the count at 1.
        if (shakes == 0 || now - firstShakeMs > WINDOW_MS) {
            firstShakeMs = now;
            shakes = 0;
        }
        if (++shakes >= SHAKES) {
            // Resetting first means three more strong readings are needed to fire again.
            shakes = 0;
            listener.A00(bugReporter);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
