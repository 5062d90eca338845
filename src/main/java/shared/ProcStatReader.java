package shared;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a process or thread stat file (/proc/.../stat). It returns fields 10 to 15 of the file:
 * {minflt, cminflt, majflt, cmajflt, utime, stime}, page faults as counts and times in clock
 * ticks. Every entry is -1 when the file can't be read.
 */
public final class ProcStatReader {
    private ProcStatReader() {
    }

    public static long[] readStat(String path) {
        long[] result = new long[6];
        Arrays.fill(result, -1L);
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // The command name (field 2) is in parentheses and may hold spaces.
            int end = line == null ? -1 : line.lastIndexOf(')');
            if (end < 0) {
                return result;
            }
            // After it come field 3 (state) and on, so field n is at index n - 3.
            String[] fields = line.substring(end + 2).split(" ");
            for (int i = 0; i < result.length && 7 + i < fields.length; i++) {
                result[i] = Long.parseLong(fields[7 + i]);
            }
        } catch (IOException | NumberFormatException e) {
            Arrays.fill(result, -1L);
        }
        return result;
    }
}
