/*
 * Stand-in for Google Play's age signals API (com.google.android.play:age-signals), which Maven
 * Central does not serve. Only the members this app calls.
 */
package com.google.android.play.agesignals;

import com.google.android.gms.tasks.Task;

/**
 * Asks Google Play for the user's age signals.
 */
public interface AgeSignalsManager {
    Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request);
}
