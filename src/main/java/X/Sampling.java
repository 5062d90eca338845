package X;

import java.util.concurrent.ThreadLocalRandom;

/**
 * One-in-N sampling for events and checks.
 */
public final class Sampling {
    private Sampling() {
    }

    /** True about once in every rate calls; a rate of 0 or less never samples, 1 always does. */
    public static boolean shouldSample(int rate) {
        return rate > 0 && ThreadLocalRandom.current().nextInt(rate) == 0;
    }
}
