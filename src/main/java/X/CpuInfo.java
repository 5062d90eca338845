package X;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's CPU core count, read from sysfs.
 */
public final class CpuInfo {
    /** -2 until read; -1 when no source gave it. */
    public static volatile int sCoreCount = -2;

    /** The per-CPU directories, cpu0, cpu1, ... */
    public static final FileFilter CPU_FILTER = file -> file.getName().matches("cpu[0-9]+");

    private CpuInfo() {
    }

    /**
     * Counts the cores in a sysfs CPU list such as "0-3,6"; -1 when the file can't be read or
     * parsed.
     */
    public static int readCoreCount(String path) {
        String line;
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(path)))) {
            line = reader.readLine();
        } catch (IOException e) {
            return -1;
        }
        if (line == null || line.trim().isEmpty()) {
            return -1;
        }
        int count = 0;
        try {
            for (String part : line.trim().split(",")) {
                int dash = part.indexOf('-');
                if (dash < 0) {
                    Integer.parseInt(part.trim());
                    count++;
                } else {
                    int first = Integer.parseInt(part.substring(0, dash).trim());
                    int last = Integer.parseInt(part.substring(dash + 1).trim());
                    count += last - first + 1;
                }
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return count > 0 ? count : -1;
    }
}
