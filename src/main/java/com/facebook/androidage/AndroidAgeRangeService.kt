package com.facebook.androidage

import X.AgeRangeOutcome
import X.AgeRangeServiceConfig
import X.AgeRangeStrategy
import android.content.Context
import android.os.Build
import com.facebook.age.strategy.BaseAmazonStrategy
import com.facebook.age.strategy.GoogleSystemStrategy

/**
 * Asks the device's app store for the user's age range: the Amazon Appstore on Amazon devices,
 * Google Play on all others.
 */
class AndroidAgeRangeService(private val context: Context, private val config: AgeRangeServiceConfig) {
    suspend fun requestAgeRange(): AgeRangeOutcome {
        val strategy: AgeRangeStrategy =
            if (Build.MANUFACTURER.equals("Amazon", ignoreCase = true)) {
                object : BaseAmazonStrategy(context, config) {}
            } else {
                GoogleSystemStrategy(context, config)
            }
        return strategy.requestAgeRange()
    }
}
