/*
 * Stand-in for Google Play's age signals API (com.google.android.play:age-signals), which Maven
 * Central does not serve. Only the members this app calls.
 */
package com.google.android.play.agesignals;

import java.util.Date;

/**
 * The user's age signals as Play reports them. Any value may be null when Play does not know it.
 */
public abstract class AgeSignalsResult {
    /** 0 verified, 1 supervised, 2 approval pending, 3 approval denied, 4 unknown, 5 declared. */
    public abstract Integer userStatus();

    public abstract Integer ageLower();

    public abstract Integer ageUpper();

    public abstract Date mostRecentApprovalDate();

    public abstract String installId();
}
