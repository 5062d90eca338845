package shared;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the device-wide counters: "ctxt" from /proc/stat, "pgfault" from /proc/vmstat and
 * "MemAvailable" from /proc/meminfo. Newer Android releases may deny these files; what can't be
 * read is -1.
 */
public final class SystemStatsReader {
    private SystemStatsReader() {
    }

    public static SystemStats getSnapshot() {
        long memoryKb = readValue("/proc/meminfo", "MemAvailable:");
        return new SystemStats(readValue("/proc/stat", "ctxt"), readValue("/proc/vmstat", "pgfault"),
                memoryKb < 0 ? -1L : memoryKb * 1024L);
    }

    /** The number after the label on the line that starts with it, or -1. */
    private static long readValue(String path, String label) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 1 && fields[0].equals(label)) {
                    return Long.parseLong(fields[1]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            // Unreadable: reported as -1.
        }
        return -1L;
    }
}
