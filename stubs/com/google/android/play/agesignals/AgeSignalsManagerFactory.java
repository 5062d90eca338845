/*
 * Stand-in for Google Play's age signals API (com.google.android.play:age-signals), which Maven
 * Central does not serve. It answers as Play does where the API is not available: every request
 * fails with an ApiException of status -1 (API_NOT_AVAILABLE).
 */
package com.google.android.play.agesignals;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

public final class AgeSignalsManagerFactory {
    /** Play's error code for an age signals API that is not available. */
    public static final int API_NOT_AVAILABLE = -1;

    private AgeSignalsManagerFactory() {
    }

    public static AgeSignalsManager create(Context context) {
        return request -> Tasks.forException(new ApiException(new Status(API_NOT_AVAILABLE, "Age signals API is not available")));
    }
}
