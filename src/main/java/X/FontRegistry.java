/*
 * Loads each of 25 numbered fonts at most once into a shared map, building each one as a system
 * Typeface from the family and style at the same index; the loadFont methods only pick the index
 * and pass the priority on.
 */
package X;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Garvoria's fonts, each loaded once. Stand-in: the font files are fetched from the server in the
 * full app; here each font is the system typeface of a like family and style. A load with
 * Constants.PRIMARY runs at once on the caller's thread; any other is posted to AudioTaskRunner.
 */
public final class FontRegistry {
    /**
     * Parallel to STYLES: entry i of both arrays together describes font i, so the two arrays must
     * keep the same length and order.
     */
    private static final String[] FAMILIES = {
        "sans-serif", "sans-serif", "sans-serif", "sans-serif", "sans-serif-medium",
        "sans-serif-light", "sans-serif-light", "sans-serif-medium", "sans-serif-thin", "sans-serif-thin",
        "sans-serif-black", "sans-serif-black", "sans-serif-condensed", "sans-serif-condensed",
        "sans-serif-condensed", "sans-serif-condensed-light", "sans-serif-condensed-medium", "serif",
        "serif", "serif", "monospace", "serif-monospace", "casual", "cursive", "sans-serif-smallcaps",
    };
    /**
     * Style for the family at the same index; for example, index 3 pairs "sans-serif" with
     * BOLD_ITALIC, and index 13 pairs "sans-serif-condensed" with BOLD.
     */
    private static final int[] STYLES = {
        Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC, Typeface.NORMAL,
        Typeface.NORMAL, Typeface.ITALIC, Typeface.ITALIC, Typeface.NORMAL, Typeface.ITALIC,
        Typeface.NORMAL, Typeface.ITALIC, Typeface.NORMAL, Typeface.BOLD,
        Typeface.ITALIC, Typeface.NORMAL, Typeface.NORMAL, Typeface.NORMAL,
        Typeface.BOLD, Typeface.ITALIC, Typeface.NORMAL, Typeface.NORMAL, Typeface.NORMAL, Typeface.NORMAL,
        Typeface.NORMAL,
    };
    /**
     * A concurrent map, because loads can run both on the caller's thread and as tasks posted to
     * AudioTaskRunner.
     */
    private static final Map<Integer, Typeface> sLoaded = new ConcurrentHashMap<>();

    private FontRegistry() {
    }

    /** Loads font number index (0 to 24) unless it is loaded already. */
    static void load(int index, Integer priority) {
        // This is only a fast path: two callers can both pass the check before either stores a
        // typeface, so computeIfAbsent below is what keeps each font to a single creation.
        if (sLoaded.containsKey(index)) {
            return;
        }
        // An index outside 0 to 24 throws ArrayIndexOutOfBoundsException here, on whichever thread
        // runs the task.
        Runnable task = () -> sLoaded.computeIfAbsent(index, i -> Typeface.create(FAMILIES[i], STYLES[i]));
        // Runs synchronously only for the primary priority, so the font is already in sLoaded when
        // load returns; with any other priority, the caller returns before the font exists.
        if (priority == Constants.PRIMARY) {
            task.run();
        } else {
            AudioTaskRunner.INSTANCE.post(task);
        }
    }

    /**
     * Each of these passes a fixed index, covering 2 through 24 after FontLoader's 0 and 1.
     */
    public static void loadFontC(Integer priority) { load(2, priority); }
    public static void loadFontD(Integer priority) { load(3, priority); }
    public static void loadFontE(Integer priority) { load(4, priority); }
    public static void loadFontF(Integer priority) { load(5, priority); }
    public static void loadFontG(Integer priority) { load(6, priority); }
    public static void loadFontH(Integer priority) { load(7, priority); }
    public static void loadFontI(Integer priority) { load(8, priority); }
    public static void loadFontJ(Integer priority) { load(9, priority); }
    public static void loadFontK(Integer priority) { load(10, priority); }
    public static void loadFontL(Integer priority) { load(11, priority); }
    public static void loadFontM(Integer priority) { load(12, priority); }
    public static void loadFontN(Integer priority) { load(13, priority); }
    public static void loadFontO(Integer priority) { load(14, priority); }
    public static void loadFontP(Integer priority) { load(15, priority); }
    public static void loadFontQ(Integer priority) { load(16, priority); }
    public static void loadFontR(Integer priority) { load(17, priority); }
    public static void loadFontS(Integer priority) { load(18, priority); }
    public static void loadFontT(Integer priority) { load(19, priority); }
    public static void loadFontU(Integer priority) { load(20, priority); }
    public static void loadFontV(Integer priority) { load(21, priority); }
    public static void loadFontW(Integer priority) { load(22, priority); }
    public static void loadFontX(Integer priority) { load(23, priority); }
    public static void loadFontY(Integer priority) { load(24, priority); }
}
