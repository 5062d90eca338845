package X;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's make, model, OS level, memory and cores, gathered once per process.
 */
public final class DeviceInfo {
    public static volatile boolean sEnabled = true;
    /** Set when the info is to be gathered at init rather than on first use. */
    public static volatile boolean sEagerInit;
    public static volatile boolean sModularityReady;
    private static volatile DeviceInfo sInstance;

    private final Context context;
    private volatile Map<String, Object> values;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (sInstance == null) {
            Context applicationContext = context.getApplicationContext();
            sInstance = new DeviceInfo(applicationContext != null ? applicationContext : context);
        }
        return sInstance;
    }

    /** Makes the process's instance, gathering at once when eager init is set. */
    public static void init(Context context) {
        if (!sEnabled) {
            return;
        }
        DeviceInfo info = getInstance(context);
        if (sEagerInit) {
            info.warmUp();
        }
    }

    /** Gathers the values now if not done yet. */
    public void warmUp() {
        get();
    }

    public synchronized Map<String, Object> get() {
        if (values == null) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("manufacturer", Build.MANUFACTURER);
            map.put("model", Build.MODEL);
            map.put("sdk", Build.VERSION.SDK_INT);
            map.put("cores", Runtime.getRuntime().availableProcessors());
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                map.put("total_mem", memoryInfo.totalMem);
                map.put("low_ram", activityManager.isLowRamDevice());
            }
            values = map;
        }
        return values;
    }
}
