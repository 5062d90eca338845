/*
 * Stand-in for Google Play's age signals API (com.google.android.play:age-signals), which Maven
 * Central does not serve. Only the members this app calls.
 */
package com.google.android.play.agesignals;

/**
 * A request for the user's age signals; it has no options.
 */
public final class AgeSignalsRequest {
    private AgeSignalsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AgeSignalsRequest build() {
            return new AgeSignalsRequest();
        }
    }
}
