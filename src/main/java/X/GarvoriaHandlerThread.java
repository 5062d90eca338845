package X;

import android.os.HandlerThread;
import android.os.Process;

/**
 * Garvoria's own handler thread, started on first use.
 */
public final class GarvoriaHandlerThread {
    private static HandlerThread sThread;

    private GarvoriaHandlerThread() {
    }

    public static synchronized HandlerThread get() {
        if (sThread == null) {
            sThread = new HandlerThread("GarvoriaHandlerThread");
            sThread.start();
        }
        return sThread;
    }

    /** Sets the thread's Linux priority (-20 highest to 19 lowest). */
    public static void setPriority(int priority) {
        HandlerThread thread = get();
        // getLooper waits until the thread runs, so its id is known.
        thread.getLooper();
        Process.setThreadPriority(thread.getThreadId(), priority);
    }
}
