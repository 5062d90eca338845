package internal;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The ids of the notifications this process has acknowledged, the most recent MAX_IDS of them.
 */
public final class ProcessorRegistry {
    public static final ProcessorRegistry instance = new ProcessorRegistry();
    private static final int MAX_IDS = 100;

    private final LinkedHashSet<String> ackedIds = new LinkedHashSet<>();

    public synchronized void recordAck(String notificationId) {
        ackedIds.add(notificationId);
        if (ackedIds.size() > MAX_IDS) {
            Iterator<String> oldest = ackedIds.iterator();
            oldest.next();
            oldest.remove();
        }
    }
}
